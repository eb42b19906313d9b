/*
 * Base class for body-map builders. It holds one String-to-Object map that subclasses replace
 * wholesale through setParams, and both getters return that same current map.
 */
package app.api2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.TreeMap;

public abstract class RequestBuilder {
    private Map<String, Object> params = new TreeMap();

    public final Map<String, Object> getParams() {
        return this.params;
    }

    public final Map<String, Object> getRequestParams() {
        return this.params;
    }

    public final void setParams(Map<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.params = map;
    }
}
