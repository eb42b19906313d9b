package app.api2;

import collections.o_2;

import bg.i0_2;

import java.util.Map;

/**
 * Each setter rebuilds the map from getRequestParams and stores it with setParams. A repeated key
 * keeps the last value. Keys come from UserKey, so ANONYMOUS_USER_PASS sends
 * "anonymous_user_pass", and receipt and signature match the PurchaseKey strings.
 */
public final class UserRequestBuilder extends RequestBuilder {
    public final UserRequestBuilder putDeviceToken(String deviceToken) {
        o_2.f(deviceToken, "deviceToken");
        Map myReceipt = i0_2.v(getRequestParams());
        myReceipt.put(UserKey.DEVICE_TOKEN.getValue(), deviceToken);
        setParams(myReceipt);
        return this;
    }

    public final UserRequestBuilder putReceipt(String receipt) {
        o_2.f(receipt, "receipt");
        Map myReceipt = i0_2.v(getRequestParams());
        myReceipt.put(UserKey.RECEIPT.getValue(), receipt);
        setParams(myReceipt);
        return this;
    }

    public final UserRequestBuilder putSignature(String signature) {
        o_2.f(signature, "signature");
        Map myReceipt = i0_2.v(getRequestParams());
        myReceipt.put(UserKey.SIGNATURE.getValue(), signature);
        setParams(myReceipt);
        return this;
    }

    public final UserRequestBuilder putAnonymousUserId(String anonymousUserId) {
        o_2.f(anonymousUserId, "anonymousUserId");
        Map myReceipt = i0_2.v(getRequestParams());
        myReceipt.put(UserKey.ANONYMOUS_USER_ID.getValue(), anonymousUserId);
        setParams(myReceipt);
        return this;
    }

    public final UserRequestBuilder putAnonymousUserPass(String anonymousUserPass) {
        o_2.f(anonymousUserPass, "anonymousUserPass");
        Map myReceipt = i0_2.v(getRequestParams());
        myReceipt.put(UserKey.ANONYMOUS_USER_PASS.getValue(), anonymousUserPass);
        setParams(myReceipt);
        return this;
    }

    public final UserRequestBuilder putPremiumAuthenticationToken(String token) {
        o_2.f(token, "token");
        Map myReceipt = i0_2.v(getRequestParams());
        myReceipt.put(UserKey.PREMIUM_AUTHENTICATION_TOKEN.getValue(), token);
        setParams(myReceipt);
        return this;
    }
}
