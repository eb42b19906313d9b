/*
 * Wraps three remote story requests as cold flows that each emit exactly one response. Nothing is
 * requested until a flow is collected, and the request then runs on the IO dispatcher. Any
 * exception is logged and then rethrown, so the collector still receives the failure. The first
 * two requests use the StoryApi service created when the object initialises; the map-based request
 * uses the separate client from ApiClientProvider.
 */
package app.api3

import app.api.ApiClient
import app.api.ApiClientProvider
import app.api2.ContentSearchParams
import app.api2.Params
import app.api2.StoryApi
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.StoryHeader
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse
import jp.welvalin.tokyocalendarandroid.models.api.response.FeatureStoryEntity
import jp.welvalin.tokyocalendarandroid.models.api.response.Story
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object RequestRepository {
    private val api: StoryApi =
        ApiClient().createService(StoryApi::class.java)
    private val service =
        ApiClientProvider.createApi()

    fun fetchWithBuilder(builder: ContentSearchParams, contentId: String): Flow<BaseApiResponse<FeatureStoryEntity>> = flow {
        try {
            // getParams runs only when the flow is collected, so the request uses the builder's
            // state at collection time, not at call time.
            val data = api.getFeatureStory(contentId, builder.getParams())
            emit(data)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)


    fun fetchWithParams(params: Params): Flow<BaseApiResponse<Story>> = flow {
        try {
            val data = api.searchStories(params.getParams())
            emit(data)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The map is passed to the second client unchanged, and this flow emits a StoryHeader rather
     * than a BaseApiResponse.
     */
    fun fetchWithMap(params: HashMap<String, String>): Flow<StoryHeader> = flow {
        try {
            val data = service.searchStory(params)
            emit(data)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

}
