/*
 * Request builder whose constructor presets three defaults: device androidapp,
 * limitignorepfromdays 30 and pfromdays 2, with the numbers stored as Integer values.
 */
package app.api2;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class DefaultRequestBuilder extends RequestBuilder {
    public DefaultRequestBuilder() {
        Map addValue = MapsKt.toMutableMap(getRequestParams());
        addValue.put(DefaultKey.DEVICE.getValue(), "androidapp");
        addValue.put(DefaultKey.LIMIT_IGNORE_P_FROMD_AYS.getValue(), 30);
        addValue.put(DefaultKey.P_FROM_DAYS.getValue(), 2);
        setParams(addValue);
    }
}
