/*
 * Retrofit declaration for the suspending insert-banner search. It takes a map of String values,
 * the type that BannerAdParams.getParams returns.
 */
package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.InsertBanner;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface InsertBannerApi {
    @GET("api2/insert-banners/search")
    Object searchInsertBanners(@QueryMap Map<String, String> params, Continuation<? super BaseApiResponse<InsertBanner>> continuation);
}
