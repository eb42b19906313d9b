/*
 * Retrofit declaration that fetches a single plan group. The id is substituted into the {id} path
 * segment, and the result arrives as a single-item response.
 */
package app.api2;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseSingleApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PlanGroupApi {
    @GET("api2/plan-groups/{id}")
    Object getPlanGroup(@Path("id") String str, Continuation<? super BaseSingleApiResponse<PlanGroup>> continuation);
}
