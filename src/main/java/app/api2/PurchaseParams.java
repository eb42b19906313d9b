/*
 * Chained setters for the purchase request body. Each setter copies the current parameters, adds
 * one PurchaseParamKey entry, stores the map through setParams and returns this.
 */
package app.api2;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseParams extends RequestBuilder {
    public final PurchaseParams setConsumableProductPreferenceId(int consumableProductPreferenceId) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        // The preference id is stored as a boxed Integer, while the receipt and signature are
        // stored as text.
        newParams.put(PurchaseParamKey.CONSUMABLE_PRODUCT_PREFERENCE_ID.getValue(), consumableProductPreferenceId);
        setParams(newParams);
        return this;
    }

    public final PurchaseParams setReceipt(String receipt) {
        // A null receipt throws a NullPointerException here, before any copy is made.
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(PurchaseParamKey.RECEIPT.getValue(), receipt);
        setParams(newParams);
        return this;
    }

    public final PurchaseParams setSignature(String signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(PurchaseParamKey.SIGNATURE.getValue(), signature);
        setParams(newParams);
        return this;
    }
}
