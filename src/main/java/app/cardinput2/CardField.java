/*
 * Orders the four card fields and steps between them, clamping at both ends so navigation never
 * moves past the first or last field.
 */
package app.cardinput2;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardField {
    Number,
    Expiration,
    Cvc,
    HolderName;

    public final CardField next() {
        CardField[] values = CardField.values();
        // Clamped to the last index, so HolderName.next() returns HolderName.
        CardField fromOrdinal = values[Math.min(ordinal() + 1, ArraysKt.getLastIndex(values))];
        return fromOrdinal;
    }

    public final CardField previous() {
        CardField[] values = CardField.values();
        CardField fromOrdinal = values[Math.max(ordinal() - 1, 0)];
        return fromOrdinal;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
