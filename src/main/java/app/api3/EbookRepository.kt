/*
 * Fetches one plan group by id as a cold Flow. Collecting it calls getPlanGroup on Dispatchers.IO,
 * emits the single response, and logs then rethrows any exception.
 */
package app.api3

import app.api.ApiClient
import app.api2.PlanGroupApi
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseSingleApiResponse
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object EbookRepository {
    /**
     * Built once when the object is first accessed and reused by every fetch.
     */
    private val service: PlanGroupApi = ApiClient().createService(PlanGroupApi::class.java)

    fun fetchById(id: String): Flow<BaseSingleApiResponse<PlanGroup>> {
        return flow {
            try {
                emit(service.getPlanGroup(id))
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)
    }
}
