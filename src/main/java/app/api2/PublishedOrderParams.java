/*
 * Parameters for listing published content in app order. The constructor alone fixes order=app and
 * published=true, and the class adds no setters.
 */
package app.api2;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class PublishedOrderParams extends RequestBuilder {
    // コンストラクタ
    public PublishedOrderParams() {
        super();
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(OrderParamKey.ORDER.getValue(), "app");
        newParams.put(OrderParamKey.PUBLISHED.getValue(), "true");
        setParams(newParams);
    }
}
