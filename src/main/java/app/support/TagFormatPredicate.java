/*
 * Serves Logger.containsFormatSpecifier as a one-argument function: invoke casts the candidate to
 * String and runs a case-sensitive substring test against the stored tag.
 */
package app.support;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// Tells whether the tag contains the given format specifier
final class TagFormatPredicate extends Lambda implements Function1 {
    TagFormatPredicate(String tag) {
        super(1);
        this.tag = tag;
    }

    final String tag;
    public final Boolean matches(String it) {
        // A null tag or candidate makes checkNotNull throw rather than return false.
        Intrinsics.checkNotNull(tag);
        Intrinsics.checkNotNull(it);
        return StringsKt.contains(tag, it, false);
    }

    @Override
    public Object invoke(Object p0) {
        return matches((String) p0);
    }
}
