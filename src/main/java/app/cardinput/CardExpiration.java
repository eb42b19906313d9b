/*
 * Holds a card expiry as the month and year strings the user typed. It parses both to integers
 * once, in the constructor, so callers can read the numeric forms without parsing again. Equality,
 * the hash and the text form use only the two strings.
 */
package app.cardinput;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * カードの有効期限を表現します。
 */
public final class CardExpiration {
    @NonNull
    private final String month;
    @NonNull
    private final String year;
    private final int yearInt;
    private final int monthIndex;

    public CardExpiration(@NonNull String month, @NonNull String year) {
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(year, "year");
        this.month = month;
        this.year = year;
        // Integer.parseInt throws NumberFormatException for text that is not an integer, so such
        // input fails construction.
        this.yearInt = Integer.parseInt(this.year);
        // Converts the 1-based month to a 0-based index: "03" gives 2 and "12" gives 11.
        this.monthIndex = Integer.parseInt(this.month) - 1;
    }

    @NonNull
    public final String getMonth() {
        return this.month;
    }

    public final int getMonthIndex() {
        return this.monthIndex;
    }

    @NonNull
    public final String getYear() {
        return this.year;
    }

    public final int getYearInt() {
        return this.yearInt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardExpiration)) {
            return false;
        }
        CardExpiration that = (CardExpiration) other;
        // Compares the raw strings, so "3" and "03" are unequal even though both give monthIndex
        // 2.
        return Intrinsics.areEqual(this.month, that.month)
                && Intrinsics.areEqual(this.year, that.year);
    }

    @Override
    public int hashCode() {
        // Month "3" (hash 51) and year "9" (hash 57) give 51 * 31 + 57 = 1638.
        return this.month.hashCode() * 31 + this.year.hashCode();
    }

    @Override
    public String toString() {
        return "CardExpiration(month=" + this.month + ", year=" + this.year + ")";
    }
}
