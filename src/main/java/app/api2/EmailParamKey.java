/*
 * Wire names for the email lookup parameters, each read through getValue.
 */
package app.api2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum EmailParamKey {
    EMAIL("email"),
    LIMIT("limit"),
    OFFSET("offset");

    private final String value;

    EmailParamKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    private static final EnumEntries<EmailParamKey> entries = EnumEntriesKt.enumEntries(values());
}
