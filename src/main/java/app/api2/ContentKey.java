/*
 * Key names for content purchase parameters; each value is the constant's name in lower case, so
 * CONTENT_PRICE_ID yields content_price_id.
 */
package app.api2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

enum ContentKey {
    CONTENT_TYPE,
    CONTENT_ID,
    CONTENT_PRICE_ID;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

     ContentKey() {
        // Locale.ROOT keeps this lowercasing independent of the device language.
        String lowerCase = name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        this.value = lowerCase;
    }

    public final String getValue() {
        return this.value;
    }
}
