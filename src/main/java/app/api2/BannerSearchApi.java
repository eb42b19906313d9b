/*
 * Retrofit suspend endpoint that searches banners, sending each entry of the string map as a query
 * parameter and resuming with a BaseApiResponse of Banner items.
 */
package app.api2;

import retrofit2.http.QueryMap;
import retrofit2.http.GET;
import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.Banner;
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;

import kotlin.coroutines.Continuation;

public interface BannerSearchApi {
    @GET("api2/banners/search")
    Object searchBanners(@QueryMap Map<String, String> map, Continuation<? super BaseApiResponse<Banner>> continuation);
}
