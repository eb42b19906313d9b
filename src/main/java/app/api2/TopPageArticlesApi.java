/*
 * Fetches top-page articles with an Object-valued query map and resumes with the raw ResponseBody
 * for the caller to parse.
 */
package app.api2;

import retrofit2.http.QueryMap;
import retrofit2.http.GET;
import java.util.Map;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

public interface TopPageArticlesApi {
    @GET("api2/top-page-articles-v2")
    Object getTopPageArticles(@QueryMap Map<String, Object> map, Continuation<ResponseBody> continuation);
}
