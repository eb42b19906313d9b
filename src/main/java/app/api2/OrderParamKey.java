/*
 * Wire names for the ordering, publication and type query keys.
 */
package app.api2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum OrderParamKey {
    ORDER("order"),
    PUBLISHED("published"),
    TYPES("types");

    private final String value;

    OrderParamKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    private static final EnumEntries<OrderParamKey> entries = EnumEntriesKt.enumEntries(values());
}
