package app.api2;

import collections.o_2;

import java.util.Map;
import java.util.TreeMap;

import lh.y_2;

/**
 * getParams and getParamsMap return the same live map, and setParams replaces it entirely.
 */
public abstract class BaseParamsBuilder {
    private final y_2 mediaType;
    private Map params;

    public BaseParamsBuilder() {
        // The media type is built once per builder from this JSON UTF-8 string.
        this.mediaType = y_2.e.b("application/json; charset=utf-8");
        this.params = new TreeMap();
    }

    public final Map getParamsMap() {
        return this.params;
    }

    public final Map getParams() {
        return this.params;
    }

    public final y_2 getMediaType() {
        return this.mediaType;
    }

    public final void setParams(Map map) {
        o_2.f(map, "<set-?>");
        this.params = map;
    }
}
