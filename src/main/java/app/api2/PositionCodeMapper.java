/*
 * Singleton function object that maps a banner position to its Integer code. invoke casts its
 * argument to BannerAdCode.Position, so any other type throws a ClassCastException.
 */
package app.api2;

import jp.welvalin.tokyocalendarandroid.models.BannerAdCode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PositionCodeMapper extends Lambda implements Function1 {
    public static final PositionCodeMapper INSTANCE = new PositionCodeMapper();

    public final Integer toCode(BannerAdCode.Position it) {
        return it.getCode();
    }

    PositionCodeMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return this.toCode((BannerAdCode.Position) p1);
    }
}
