/*
 * Fetches article restaurants for an id-bearing params object in a cold flow on the IO dispatcher,
 * logging and rethrowing failures.
 */
package app.api3

import app.api.ApiClientProvider
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.network.ParamsWithId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object IdRequest {

    private val service = ApiClientProvider.createApi()

    /**
     * The nullable id is passed straight to the service; no null check happens here.
     */
    fun fetchById(id: ParamsWithId?) = flow{
        try {
            val response = service.searchArticleRestaurants(
                id
            )
            emit(response)
        } catch (err: Exception) {
            Logger.logException(err)
            throw err
        }

    }.flowOn(Dispatchers.IO)
}
