/*
 * Retrofit declaration for the suspending movie ad search. It sends a map of String query
 * parameters.
 */
package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.MovieAd;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MovieAdApi {
    @GET("api2/movie-ads/search")
    Object searchMovieAds(@QueryMap Map<String, String> params, Continuation<? super BaseApiResponse<MovieAd>> continuation);
}
