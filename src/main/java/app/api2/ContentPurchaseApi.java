/*
 * Retrofit suspend endpoint that posts a content purchase body map with the authentication token
 * header and resumes with Unit, so only success or failure comes back.
 */
package app.api2;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Body;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface ContentPurchaseApi {
    @POST("api2/content-order/purchase")
    Object purchase(@Header("tokyo-calendar-authentication-token") String str, @Body Map<String, Object> map, Continuation<Unit> continuation);
}
