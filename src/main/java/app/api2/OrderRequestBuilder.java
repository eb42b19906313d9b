/*
 * Holds a single order query parameter in a sorted string map. Nothing is preset, unlike
 * ListRequestBuilder, so getParams stays empty until withOrder is called.
 */
package app.api2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public final class OrderRequestBuilder {
    private final SortedMap<String, String> params = new TreeMap();

    public final Map<String, String> getParams() {
        return this.params;
    }

    public final OrderRequestBuilder withOrder(String order) {
        Intrinsics.checkNotNullParameter(order, "order");
        // A repeated call replaces the earlier order instead of adding a second one.
        this.params.put(OrderKey.ORDER.getValue(), order);
        return this;
    }

    public enum OrderKey {
        ORDER("order");

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        private final String value;

         OrderKey(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
