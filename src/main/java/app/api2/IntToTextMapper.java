/*
 * Singleton function object that turns a number into decimal text. invoke accepts any Number and
 * truncates it with intValue, so 7L gives "7" and 2.9 gives "2".
 */
package app.api2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntToTextMapper extends Lambda implements Function1 {
    public static final IntToTextMapper INSTANCE = new IntToTextMapper();

    public final String toText(int numToStr) {
        return String.valueOf(numToStr);
    }

    IntToTextMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument fails on the Number cast and unboxing with a NullPointerException.
        return this.toText(((Number) p1).intValue());
    }
}
