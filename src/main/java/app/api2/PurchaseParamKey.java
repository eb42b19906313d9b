/*
 * Keys for purchase parameters. Each wire name is the constant name lower-cased with Locale.ROOT,
 * so CONSUMABLE_PRODUCT_PREFERENCE_ID gives "consumable_product_preference_id".
 */
package app.api2;

import java.util.Locale;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

enum PurchaseParamKey {
    RECEIPT,
    SIGNATURE,
    CONSUMABLE_PRODUCT_PREFERENCE_ID;

    private final String value;

    PurchaseParamKey() {
        // The root locale keeps the key text fixed regardless of the device locale.
        String lowercase = this.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
        this.value = lowercase;
    }

    public final String getValue() {
        return this.value;
    }

    private static final EnumEntries<PurchaseParamKey> entries = EnumEntriesKt.enumEntries(values());
}
