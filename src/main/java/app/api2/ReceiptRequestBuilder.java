package app.api2;

import collections.o_2;

import bg.i0_2;

import java.util.Map;

public final class ReceiptRequestBuilder extends RequestBuilder {
    /**
     * Each put rebuilds the map from getRequestParams and stores it with setParams. A repeated key
     * keeps the last value.
     */
    public final ReceiptRequestBuilder putReceipt(String receipt) {
        o_2.f(receipt, "receipt");
        Map myReceipt = i0_2.v(getRequestParams());
        myReceipt.put(PurchaseKey.RECEIPT.getValue(), receipt);
        setParams(myReceipt);
        return this;
    }

    public final ReceiptRequestBuilder putSignature(String signature) {
        o_2.f(signature, "signature");
        Map myReceipt = i0_2.v(getRequestParams());
        myReceipt.put(PurchaseKey.SIGNATURE.getValue(), signature);
        setParams(myReceipt);
        return this;
    }
}
