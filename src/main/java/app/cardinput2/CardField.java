package app.cardinput2;

import bg.h_2;

import hg.a_2;
import hg.b_2;

/**
 * Declaration order is the navigation order. previous() on Number returns Number instead of
 * stepping out of range.
 */
public enum CardField {
    Number,
    Expiration,
    Cvc,
    HolderName;

    public final CardField next() {
        CardField[] values = CardField.values();
        CardField fromOrdinal = values[Math.min(ordinal() + 1, h_2.x(values))];
        return fromOrdinal;
    }

    public final CardField previous() {
        CardField[] values = CardField.values();
        CardField fromOrdinal = values[Math.max(ordinal() - 1, 0)];
        return fromOrdinal;
    }

    private static final a_2 entries = b_2.a(values());
}
