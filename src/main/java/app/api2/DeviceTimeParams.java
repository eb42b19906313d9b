/*
 * Builds a key-sorted map of string parameters with an os and a time entry. The constructor seeds
 * os=android and time=now, and each chaining setter overwrites its own key.
 */
package app.api2;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTimeParams {
    /**
     * A TreeMap keeps the keys in order, os before time.
     */
    private final SortedMap<String, String> params = new TreeMap<>();

    public DeviceTimeParams() {
        setOs("android").setTime("now");
    }

    /**
     * Returns the internal map itself, so changes made later through the setters are visible to
     * earlier holders.
     */
    public final Map<String, String> getParams() {
        return this.params;
    }

    public final DeviceTimeParams setOs(String value) {
        // A null value throws a NullPointerException here, before the map is touched.
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(DeviceTimeParamKey.OS.getValue(), value);
        return this;
    }

    public final DeviceTimeParams setTime(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(DeviceTimeParamKey.TIME.getValue(), value);
        return this;
    }

    public enum DeviceTimeParamKey {
        OS("os"),
        TIME("time");

        private final String value;

        DeviceTimeParamKey(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
