/*
 * Retrofit declarations for rankings. One call searches rankings with query parameters such as
 * those from RankingParams, and the other lists the ranking tabs. Both are suspending calls with
 * no token.
 */
package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.RankingResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.RankingTabs;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface RankingApi {
    @GET("api2/rankings")
    Object searchRankings(@QueryMap Map<String, Object> params, Continuation<RankingResponse> continuation);

    @GET("api2/ranking-tabs")
    Object listRankingTabs(Continuation<? super RankingTabs> continuation);
}
