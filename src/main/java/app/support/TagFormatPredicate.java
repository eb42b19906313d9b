package app.support;

import collections.o_2;

// Tells whether the tag contains the given format specifier
final class TagFormatPredicate extends og.p_2 implements ng.l_2 {
    TagFormatPredicate(String tag) {
        super(1);
        this.tag = tag;
    }

    final String tag;
    public final Boolean matches(String it) {
        o_2.c(tag);
        o_2.c(it);
        return wg.g_2.H(tag, it, false, 2, null);
    }

    @Override
    public Object invoke(Object p0) {
        // A non-String argument fails this cast with ClassCastException.
        return matches((String) p0);
    }
}
