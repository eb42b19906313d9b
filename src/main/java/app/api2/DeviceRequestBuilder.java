/*
 * Builds the device registration body map. Like the other RequestBuilder subclasses, each put
 * copies the map, adds one key, installs the copy with setParams and returns this.
 */
package app.api2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class DeviceRequestBuilder extends RequestBuilder {
    public final DeviceRequestBuilder putDeviceToken(String deviceToken) {
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Map myReceipt = MapsKt.toMutableMap(getRequestParams());
        myReceipt.put(DevicePushKey.DEVICE_TOKEN.getValue(), deviceToken);
        setParams(myReceipt);
        return this;
    }

    public final DeviceRequestBuilder putPushNotificationPermitStatus(boolean permitted) {
        // Permission is sent as a numeric code: true becomes 10 and false becomes 20.
        int permitStatus = permitted ? 10 : 20;
        Map myReceipt = MapsKt.toMutableMap(getRequestParams());
        myReceipt.put(DevicePushKey.PUSH_NOTIFICATION_PERMIT_STATUS.getValue(), permitStatus);
        setParams(myReceipt);
        return this;
    }
}
