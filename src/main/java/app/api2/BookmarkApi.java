/*
 * Retrofit declarations for listing, deleting and creating bookmarks, each sending the user's
 * token in the tokyo-calendar-authentication-token header. Every method is a suspending call whose
 * result is delivered through its Continuation.
 */
package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.Bookmark;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface BookmarkApi {
    @GET("api2/bookmarks/index")
    Object indexBookmarks(@Header("tokyo-calendar-authentication-token") String str, @QueryMap Map<String, Object> params, Continuation<BaseApiResponse<Bookmark>> continuation);

    /**
     * Delete sends its parameters in the query string, while create sends them as the request
     * body.
     */
    @DELETE("api2/bookmarks/delete")
    Object deleteBookmark(@Header("tokyo-calendar-authentication-token") String str, @QueryMap Map<String, Object> params, Continuation<Unit> continuation);

    @POST("api2/bookmarks/create")
    Object createBookmark(@Header("tokyo-calendar-authentication-token") String str, @Body Map<String, Object> params, Continuation<Unit> continuation);
}
