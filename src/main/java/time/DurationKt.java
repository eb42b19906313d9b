/*
 * Packs a duration into a long whose lowest bit marks the unit, 0 for nanoseconds and 1 for
 * milliseconds, with the shifted value above it; the factories store nanoseconds when the value
 * fits and clamped milliseconds otherwise.
 */
package time;

import kotlin.ranges.RangesKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.NotNull;

public abstract class DurationKt {

    public static final long fromRawWithFlag(long rawValue, int unitFlag) {
        return encodeWithFlag(rawValue, unitFlag);
    }

    public static final long fromRawMillis(long rawValue) {
        return encodeMillis(rawValue);
    }

    public static final long nanosFromMillis(long millis) {
        return multiplyByMillion(millis);
    }

    private static final long encodeWithFlag(long value, int unitFlag) {
        return (value << 1) + unitFlag;
    }

    /**
     * 5 ms becomes (5 << 1) + 1 = 11, while 5 ns encodes as 10.
     */
    private static final long encodeMillis(long millis) {
        return (millis << 1) + 1L;
    }

    private static final long encodeNanos(long nanos) {
        return nanos << 1; // 0 is for nanos
    }

    private static final long multiplyByMillion(long value) {
        return value * 1000000L;
    }

    /**
     * Any int in units up to SECONDS fits as nanoseconds, e.g. 3 s encodes as 6,000,000,000;
     * larger units go through the range check in durationOfLong.
     */
    public static final long durationOfInt(int value, @NotNull DurationUnit unit) {
        return unit.compareTo(DurationUnit.SECONDS) <= 0 ? encodeNanos(TimeUnitsKt.convertUnitsBounded((long)value, unit, DurationUnit.NANOSECONDS)) : durationOfLong((long)value, unit);
    }

    public static final long durationOfLong(long value, @NotNull DurationUnit unit) {
        // Values outside this bound, expressed in the caller's unit, are converted to milliseconds
        // and clamped instead.
        long maxValueInUnit = TimeUnitsKt.convertUnitsBounded(4611686018426999999L, DurationUnit.NANOSECONDS, unit);
        return -maxValueInUnit <= value && value <= maxValueInUnit ? encodeNanos(TimeUnitsKt.convertUnitsBounded(value, unit, DurationUnit.NANOSECONDS)) : encodeMillis(RangesKt.coerceIn(TimeUnitsKt.convertUnits(value, unit, DurationUnit.MILLISECONDS), -4611686018427387903L, 4611686018427387903L));
    }
}
