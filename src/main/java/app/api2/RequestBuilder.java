package app.api2;

import collections.o_2;

import java.util.Map;
import java.util.TreeMap;

public abstract class RequestBuilder {
    /**
     * Starts as a sorted map, but stays sorted only while setParams is given sorted maps.
     */
    private Map params = new TreeMap();

    public final Map getParams() {
        return this.params;
    }

    public final Map getRequestParams() {
        return this.params;
    }

    public final void setParams(Map map) {
        o_2.f(map, "<set-?>");
        this.params = map;
    }
}
