/*
 * Retrofit declarations for stories. One call searches stories with a String-valued query map, and
 * the other fetches a feature story by id with extra query parameters.
 */
package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.FeatureStoryEntity;
import jp.welvalin.tokyocalendarandroid.models.api.response.Story;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface StoryApi {
    @GET("api2/stories/search")
    Object searchStories(@QueryMap Map<String, String> params, Continuation<? super BaseApiResponse<Story>> continuation);

    /**
     * The id fills the {id} path segment, and the map adds the query parameters.
     */
    @GET("api2/feature-stories/{id}")
    Object getFeatureStory(@Path("id") String str, @QueryMap Map<String, Object> params, Continuation<BaseApiResponse<FeatureStoryEntity>> continuation);
}
