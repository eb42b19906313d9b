package app.api2;

import bg.i0_2;

import java.util.Map;

public final class DefaultRequestBuilder extends RequestBuilder {
    public DefaultRequestBuilder() {
        Map addValue = i0_2.v(getRequestParams());
        // Every instance starts with device "androidapp", limitignorepfromdays 30 and pfromdays 2,
        // with the numbers stored as Integer.
        addValue.put(DefaultKey.DEVICE.getValue(), "androidapp");
        addValue.put(DefaultKey.LIMIT_IGNORE_P_FROMD_AYS.getValue(), 30);
        addValue.put(DefaultKey.P_FROM_DAYS.getValue(), 2);
        setParams(addValue);
    }
}
