/*
 * Exposes two notice queries as cold Flows over one shared API client. Each runs its call on
 * Dispatchers.IO when collected, emits the raw response once, and logs then rethrows failures.
 */
package app.api3

import app.api.ApiClientProvider
import app.api.TokyoCalendarApi
import app.support.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object SearchRepository {
    private val api: TokyoCalendarApi = ApiClientProvider.createApi()

    /**
     * Because the Flow is star-projected, collectors must cast the emitted value before they can
     * use it.
     */
    fun search(params: HashMap<String, String>): Flow<*> {
        return flow {
            try {
                emit(api.searchNotices(params))
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)
    }

    fun lookup(params: HashMap<String, String>): Flow<*> {
        return flow {
            try {
                emit(api.searchNoticesPush(params))
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)
    }
}
