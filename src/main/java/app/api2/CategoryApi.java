/*
 * Retrofit declaration for the suspending category list call. It takes free-form query parameters
 * and no token header.
 */
package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.Category;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CategoryApi {
    @GET("api2/categories")
    Object listCategories(@QueryMap Map<String, Object> params, Continuation<BaseApiResponse<Category>> continuation);
}
