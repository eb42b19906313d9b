/*
 * Retrofit suspend endpoint that registers a device token by posting a body map, such as one from
 * DeviceRequestBuilder, with the authentication token header.
 */
package app.api2;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Body;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.DeviceTokenResponse;

import kotlin.coroutines.Continuation;

public interface DeviceTokenApi {
    @POST("api2/devices/token/register")
    Object registerDeviceToken(@Header("tokyo-calendar-authentication-token") String str, @Body Map<String, Object> map, Continuation<DeviceTokenResponse> continuation);
}
