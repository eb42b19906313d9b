/*
 * Abstract holder for a name-to-RequestBody map, plus a fixed JSON media type that subclasses can
 * use when they create those bodies.
 */
package app.api2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseParamsBuilder {
    private final MediaType mediaType;
    private Map<String, RequestBody> params;

    public BaseParamsBuilder() {
        this.mediaType = MediaType.Companion.get("application/json; charset=utf-8");
        // The TreeMap keeps keys sorted, so iterating the params always gives the same order.
        this.params = new TreeMap();
    }

    /**
     * This getter and getParams return the same live map rather than a copy, so a caller that
     * changes it changes the builder.
     */
    public final Map<String, RequestBody> getParamsMap() {
        return this.params;
    }

    public final Map<String, RequestBody> getParams() {
        return this.params;
    }

    public final MediaType getMediaType() {
        return this.mediaType;
    }

    /**
     * Replaces the whole map, and the Kotlin non-null check throws on null.
     */
    public final void setParams(Map<String, RequestBody> map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.params = map;
    }
}
