/*
 * Retrofit suspend endpoint that lists TC services, sending each string map entry as a query
 * parameter and resuming with a BaseApiResponse of TcService items.
 */
package app.api2;

import retrofit2.http.QueryMap;
import retrofit2.http.GET;
import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.TcService;

import kotlin.coroutines.Continuation;

public interface TcServiceApi {
    @GET("api2/tc-services")
    Object searchTcServices(@QueryMap Map<String, String> map, Continuation<? super BaseApiResponse<TcService>> continuation);
}
