/*
 * Builds a sorted string query map for list requests. The constructor presets pperiod to now and
 * order to latest. Each with method overwrites one key and returns this, so calls can chain in any
 * order. Numbers are stored as decimal strings, so withLimit(10) stores "10".
 */
package app.api2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public final class ListRequestBuilder {
    private final SortedMap<String, String> params;

    public ListRequestBuilder() {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        this.params = sortedMap;
        // The defaults are written only after params is assigned, because the with methods write
        // into it. A later withOrder or withPPeriod replaces them.
        withPPeriod("now").withOrder("latest");
    }

    /**
     * Returns the live sorted map rather than a copy, so with calls made after getParams still
     * change the map the caller holds.
     */
    public final Map<String, String> getParams() {
        return this.params;
    }

    public final ListRequestBuilder withLimit(int limit) {
        this.params.put(ListKey.LIMIT.getValue(), String.valueOf(limit));
        return this;
    }

    public final ListRequestBuilder withOffset(int offset) {
        this.params.put(ListKey.OFFSET.getValue(), String.valueOf(offset));
        return this;
    }

    public final ListRequestBuilder withOrder(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(ListKey.ORDER.getValue(), value);
        return this;
    }

    public final ListRequestBuilder withPPeriod(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(ListKey.P_PERIOD.getValue(), value);
        return this;
    }

    public enum ListKey {
        LIMIT("limit"),
        OFFSET("offset"),
        ORDER("order"),
        P_PERIOD("pperiod");

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        private final String value;

         ListKey(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
