/*
 * Wire names for the content search keys used by ContentSearchParams.
 */
package app.api2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SearchParamKey {
    DEVICE("device"),
    INFIELDS("infields"),
    LIMIT("limit"),
    TIME("time");

    private final String value;

    SearchParamKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    private static final EnumEntries<SearchParamKey> entries = EnumEntriesKt.enumEntries(values());
}
