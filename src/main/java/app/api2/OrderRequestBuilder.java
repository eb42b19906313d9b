package app.api2;

import collections.o_2;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Holds a final sorted map. withOrder overwrites any earlier order, and getParams returns the live
 * map.
 */
public final class OrderRequestBuilder {
    private final SortedMap params = new TreeMap();

    public final Map getParams() {
        return this.params;
    }

    public final OrderRequestBuilder withOrder(String order) {
        o_2.f(order, "order");
        this.params.put(OrderKey.ORDER.getValue(), order);
        return this;
    }

    public enum OrderKey {
        ORDER("order");

        private static final hg.a_2 entries = hg.b_2.a(values());
        private final String value;

         OrderKey(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
