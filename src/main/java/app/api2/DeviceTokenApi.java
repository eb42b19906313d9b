package app.api2;

import hj.i_2;
import hj.o_2;
import hj.a_2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.DeviceTokenResponse;

import eg.d_2;

public interface DeviceTokenApi {
    /**
     * The Object-valued map fits DeviceRequestBuilder, which stores an Integer status.
     */
    @o_2("api2/devices/token/register")
    Object registerDeviceToken(@i_2("tokyo-calendar-authentication-token") String str, @a_2 Map<String, Object> map, d_2<DeviceTokenResponse> continuation);
}
