/*
 * Builds a body map that holds a purchase receipt and its signature under PurchaseKey names. Each
 * put copies the current map, adds or replaces one entry, installs the copy with setParams and
 * returns this, so the two calls can be chained in either order.
 */
package app.api2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class ReceiptRequestBuilder extends RequestBuilder {
    public final ReceiptRequestBuilder putReceipt(String receipt) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        Map myReceipt = MapsKt.toMutableMap(getRequestParams());
        myReceipt.put(PurchaseKey.RECEIPT.getValue(), receipt);
        setParams(myReceipt);
        return this;
    }

    public final ReceiptRequestBuilder putSignature(String signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        Map myReceipt = MapsKt.toMutableMap(getRequestParams());
        myReceipt.put(PurchaseKey.SIGNATURE.getValue(), signature);
        setParams(myReceipt);
        return this;
    }
}
