/*
 * Retrofit declarations for browse history: one call records a content view and one lists the
 * user's past views. Both send the token header and are suspending calls.
 */
package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.ContentGroup;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface BrowseHistoryApi {
    @POST("api2/content-browse-histories")
    Object createBrowseHistory(@Header("tokyo-calendar-authentication-token") String str, @Body Map<String, Object> params, Continuation<Unit> continuation);

    @GET("api2/user-content-browse-histories")
    Object listUserBrowseHistories(@Header("tokyo-calendar-authentication-token") String str, @QueryMap Map<String, Object> params, Continuation<BaseApiResponse<ContentGroup>> continuation);
}
