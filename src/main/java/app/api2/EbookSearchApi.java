/*
 * Retrofit suspend endpoint that searches ebooks, sending each string map entry as a query
 * parameter and resuming with a BaseApiResponse of Ebook items.
 */
package app.api2;

import retrofit2.http.QueryMap;
import retrofit2.http.GET;
import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook;

import kotlin.coroutines.Continuation;

public interface EbookSearchApi {
    @GET("api2/ebooks/search")
    Object searchEbooks(@QueryMap Map<String, String> map, Continuation<? super BaseApiResponse<Ebook>> continuation);
}
