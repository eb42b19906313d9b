/*
 * Retrofit declaration for the suspending search for premium-service introduction contents. It
 * sends the user's token header and the query parameters, and the result is its own response type
 * rather than a list wrapper.
 */
package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.PremiumServiceIntroductionContentResponse;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface PremiumIntroApi {
    @GET("api2/premium-service-introduction-contents/search")
    Object searchPremiumIntroductionContents(@Header("tokyo-calendar-authentication-token") String str, @QueryMap Map<String, Object> params, Continuation<PremiumServiceIntroductionContentResponse> continuation);
}
