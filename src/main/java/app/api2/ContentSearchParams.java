/*
 * Builder for content search parameters keyed by SearchParamKey. The constructor seeds the device
 * value, and each setter copies the current parameters with toMutableMap, adds one entry, stores
 * the map through setParams and returns this for chaining.
 */
package app.api2;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContentSearchParams extends RequestBuilder {
    public final ContentSearchParams setInfields(String infields) {
        Intrinsics.checkNotNullParameter(infields, "infields");
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(SearchParamKey.INFIELDS.getValue(), infields);
        setParams(newParams);
        return this;
    }

    public final ContentSearchParams setLimit(int limit) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        // The limit goes in as text, so 20 becomes "20", unlike the builders that store the limit
        // as an Integer.
        newParams.put(SearchParamKey.LIMIT.getValue(), String.valueOf(limit));
        setParams(newParams);
        return this;
    }

    public final ContentSearchParams setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(SearchParamKey.TIME.getValue(), time);
        setParams(newParams);
        return this;
    }

    // コンストラクタ
    public ContentSearchParams() {
        super();
        // Seeds device=androidapp before any setter runs, so every later copy made from
        // getRequestParams starts with it.
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(SearchParamKey.DEVICE.getValue(), "androidapp");
        setParams(newParams);
    }
}
