/*
 * Builds a key-sorted map of string parameters for a content request. The constructor seeds
 * target, time and type through chaining setters, and each setter overwrites one entry keyed by a
 * ContentTargetParamKey and returns this.
 */
package app.api2;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTargetParams {
    /**
     * A TreeMap iterates in key order, which here is target, time, type.
     */
    private final SortedMap<String, String> params = new TreeMap<>();

    public ContentTargetParams() {
        // With no further calls the map holds target=app, time=now and type=60. Calling a setter
        // again replaces that default.
        setTarget("app").setTime("now").setType("60");
    }

    /**
     * Returns the live internal map, not a copy.
     */
    public final Map<String, String> getParams() {
        return this.params;
    }

    public final ContentTargetParams setTarget(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(ContentTargetParamKey.TARGET.getValue(), value);
        return this;
    }

    public final ContentTargetParams setTime(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(ContentTargetParamKey.TIME.getValue(), value);
        return this;
    }

    public final ContentTargetParams setType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(ContentTargetParamKey.TYPE.getValue(), value);
        return this;
    }

    /**
     * Wire names for the three content request keys.
     */
    public enum ContentTargetParamKey {
        TARGET("target"),
        TIME("time"),
        TYPE("type");

        private final String value;

        ContentTargetParamKey(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
