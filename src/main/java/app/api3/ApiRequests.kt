/*
 * Wraps three calls on a shared bookmark service in cold flows; each runs on Dispatchers.IO only
 * when collected, logs any exception and rethrows it so collectors still see the failure.
 */
package app.api3

import app.api.ApiClient
import app.api2.BookmarkApi
import app.api2.BookmarkQueryParams
import app.support.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

@Suppress("UNCHECKED_CAST")
object ApiRequests {
    /**
     * Built on first access to the object and shared by all three methods.
     */
    private val service: BookmarkApi =
        ApiClient().createService(BookmarkApi::class.java) as BookmarkApi

    fun query(
        authenticationToken: String,
        query: Map<String, String>
    ): Flow<Unit> =
        flow {
            try {
                // Sends the service's deleteBookmark call with the map passed through unchanged;
                // Unit is emitted only if the call returns.
                service.deleteBookmark(authenticationToken, query)
                emit(Unit)
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)

    fun mutate(
        authenticationToken: String,
        builder: BookmarkQueryParams
    ) =
        flow {
            try {
                // Emits the indexBookmarks result as the flow's single value, using the params
                // from the given builder.
                emit(service.indexBookmarks(authenticationToken, builder.params))
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)

    fun post(
        authenticationToken: String,
        body: Map<String, String>
    ): Flow<Unit> =
        flow {
            try {
                service.createBookmark(authenticationToken, body)
                emit(Unit)
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)
}
