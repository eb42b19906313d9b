/*
 * Query key names for default parameters; each string is given explicitly, so
 * LIMIT_IGNORE_P_FROMD_AYS maps to limitignorepfromdays.
 */
package app.api2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum DefaultKey {
    DEVICE("device"),
    LIMIT_IGNORE_P_FROMD_AYS("limitignorepfromdays"),
    P_FROM_DAYS("pfromdays");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

     DefaultKey(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
