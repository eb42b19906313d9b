/*
 * Wraps a postcode lookup in a cold flow that emits its one result on Dispatchers.IO and logs,
 * then rethrows, any failure; each collection repeats the request.
 */
package app.api3

import app.api.ApiClient
import app.api.PostcodeApi
import app.support.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object TokenRepository {

    private val api = ApiClient().createService(PostcodeApi::class.java)

    fun fetchToken(postcode: String) = flow {
        try {
            val result = api.searchPostcode(postcode)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

}
