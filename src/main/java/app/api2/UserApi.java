/*
 * Retrofit suspend endpoints for a signed-in user: email sign-up, purchased content ids, coin
 * history, profile info and session creation. Each one sends the caller's token in the
 * tokyo-calendar-authentication-token header. The calls that resume with Unit report only success
 * or failure.
 */
package app.api2;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.PurchasedContent;
import jp.welvalin.tokyocalendarandroid.models.UserResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.CoinHistory;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface UserApi {
    @POST("api2/users/sign-up/email")
    Object signUpByEmail(@Header("tokyo-calendar-authentication-token") String str, @Body Map<String, Object> map, Continuation<Unit> continuation);

    @GET("api2/users/purchased-content-full-ids")
    Object getPurchasedContentFullIds(@Header("tokyo-calendar-authentication-token") String str, Continuation<? super BaseApiResponse<PurchasedContent>> continuation);

    /**
     * The only endpoint here that also takes query parameters, given as an Object-valued map.
     */
    @GET("api2/users/coin-histories")
    Object getCoinHistories(@Header("tokyo-calendar-authentication-token") String str, @QueryMap Map<String, Object> map, Continuation<BaseApiResponse<CoinHistory>> continuation);

    @GET("api2/users/info")
    Object getUserInfo(@Header("tokyo-calendar-authentication-token") String str, Continuation<? super UserResponse> continuation);

    /**
     * Posts with no body, only the token header.
     */
    @POST("api2/users/sessions")
    Object createSession(@Header("tokyo-calendar-authentication-token") String str, Continuation<? super Unit> continuation);
}
