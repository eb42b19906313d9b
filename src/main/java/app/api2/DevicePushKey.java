/*
 * Body key names that DeviceRequestBuilder uses for a device's push token and its notification
 * permission status; each string is given explicitly.
 */
package app.api2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum DevicePushKey {
    DEVICE_TOKEN("device_token"),
    PUSH_NOTIFICATION_PERMIT_STATUS("push_notification_permit_status");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

     DevicePushKey(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
