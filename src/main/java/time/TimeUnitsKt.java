/*
 * Converts between Kotlin DurationUnit values through java.util.concurrent.TimeUnit, which
 * truncates toward coarser units and saturates at Long.MIN_VALUE or Long.MAX_VALUE instead of
 * overflowing; both methods do the same conversion.
 */
package time;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import org.jetbrains.annotations.NotNull;

abstract class TimeUnitsKt {
    public static final long convertUnits(long value, @NotNull DurationUnit sourceUnit, @NotNull DurationUnit targetUnit) {
        return DurationUnitKt.toTimeUnit(targetUnit).convert(value, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    public static final long convertUnitsBounded(long value, @NotNull DurationUnit sourceUnit, @NotNull DurationUnit targetUnit) {
        return DurationUnitKt.toTimeUnit(targetUnit).convert(value, DurationUnitKt.toTimeUnit(sourceUnit));
    }
}
