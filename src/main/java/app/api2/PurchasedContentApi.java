/*
 * Retrofit declaration that lists the user's purchased contents. It sends the token header and the
 * query parameters as a suspending call.
 */
package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.MyListPurchasedContent;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface PurchasedContentApi {
    @GET("api2/content-order/index")
    Object listPurchasedContents(@Header("tokyo-calendar-authentication-token") String str, @QueryMap Map<String, Object> params, Continuation<BaseApiResponse<MyListPurchasedContent>> continuation);
}
