/*
 * Query keys for browse history requests. Each wire name is the constant's name lower-cased, so
 * BROWSE_PAGE gives "browse_page".
 */
package app.api2;

import java.util.Locale;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

enum BrowseHistoryParamKey {
    LIMIT,
    OFFSET,
    CONTENT_TYPE,
    CONTENT_ID,
    BROWSE_PAGE;

    private final String value;

    BrowseHistoryParamKey() {
        // Locale.ROOT makes the lower-casing independent of the device locale, so the keys match
        // the wire names exactly.
        String lowercase = this.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
        this.value = lowercase;
    }

    public final String getValue() {
        return this.value;
    }

    private static final EnumEntries<BrowseHistoryParamKey> entries = EnumEntriesKt.enumEntries(values());
}
