/*
 * Builds the body map for user and account requests from a device token, a purchase receipt and
 * signature, an anonymous user id and password, and a premium authentication token. Every put
 * copies the current params into a new mutable map, adds one UserKey entry, installs the copy with
 * setParams and returns this. Calls therefore chain in any order, and a repeated put keeps only
 * the last value.
 */
package app.api2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class UserRequestBuilder extends RequestBuilder {
    public final UserRequestBuilder putDeviceToken(String deviceToken) {
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Map myReceipt = MapsKt.toMutableMap(getRequestParams());
        myReceipt.put(UserKey.DEVICE_TOKEN.getValue(), deviceToken);
        setParams(myReceipt);
        return this;
    }

    public final UserRequestBuilder putReceipt(String receipt) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        Map myReceipt = MapsKt.toMutableMap(getRequestParams());
        // The receipt and signature keys use the same strings as PurchaseKey, so a map built by
        // either builder carries the same names.
        myReceipt.put(UserKey.RECEIPT.getValue(), receipt);
        setParams(myReceipt);
        return this;
    }

    public final UserRequestBuilder putSignature(String signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        Map myReceipt = MapsKt.toMutableMap(getRequestParams());
        myReceipt.put(UserKey.SIGNATURE.getValue(), signature);
        setParams(myReceipt);
        return this;
    }

    /**
     * The id and the password are separate puts, and nothing here requires both to be set before
     * the map is sent.
     */
    public final UserRequestBuilder putAnonymousUserId(String anonymousUserId) {
        Intrinsics.checkNotNullParameter(anonymousUserId, "anonymousUserId");
        Map myReceipt = MapsKt.toMutableMap(getRequestParams());
        myReceipt.put(UserKey.ANONYMOUS_USER_ID.getValue(), anonymousUserId);
        setParams(myReceipt);
        return this;
    }

    public final UserRequestBuilder putAnonymousUserPass(String anonymousUserPass) {
        Intrinsics.checkNotNullParameter(anonymousUserPass, "anonymousUserPass");
        Map myReceipt = MapsKt.toMutableMap(getRequestParams());
        myReceipt.put(UserKey.ANONYMOUS_USER_PASS.getValue(), anonymousUserPass);
        setParams(myReceipt);
        return this;
    }

    public final UserRequestBuilder putPremiumAuthenticationToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Map myReceipt = MapsKt.toMutableMap(getRequestParams());
        myReceipt.put(UserKey.PREMIUM_AUTHENTICATION_TOKEN.getValue(), token);
        setParams(myReceipt);
        return this;
    }
}
