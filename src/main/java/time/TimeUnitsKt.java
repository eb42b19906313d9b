package time;

import org.jetbrains.annotations.NotNull;

abstract class TimeUnitsKt {
    /**
     * TimeUnit.convert truncates toward zero when converting to a coarser unit and saturates at
     * Long.MIN_VALUE/Long.MAX_VALUE on overflow.
     */
    public static final long convertUnits(long value, @NotNull DurationUnit sourceUnit, @NotNull DurationUnit targetUnit) {
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit());
    }

    public static final long convertUnitsBounded(long value, @NotNull DurationUnit sourceUnit, @NotNull DurationUnit targetUnit) {
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit());
    }
}
