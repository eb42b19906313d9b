/*
 * Holds the single wire name type_id for TypeIdParams.
 */
package app.api2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum TypeIdParamKey {
    TYPE_ID("type_id");

    private final String value;

    private static final EnumEntries<TypeIdParamKey> entries = EnumEntriesKt.enumEntries(values());

    TypeIdParamKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
