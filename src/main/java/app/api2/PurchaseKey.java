/*
 * Body key names receipt and signature, which ReceiptRequestBuilder uses to store a purchase
 * receipt and its signature.
 */
package app.api2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum PurchaseKey {
    RECEIPT("receipt"),
    SIGNATURE("signature");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

     PurchaseKey(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
