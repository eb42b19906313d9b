/*
 * Runs one search with the builder's params inside a cold flow moved to the IO dispatcher,
 * emitting a single response per collection.
 */
package app.api3

import app.api.ApiClient
import app.api2.OrderRequestBuilder
import app.api2.TcServiceApi
import app.support.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object BuilderRequest {

    /**
     * Created once, when the object is first accessed, and shared by every submit call.
     */
    private val service = ApiClient().createService(TcServiceApi::class.java)

    fun submit(builder: OrderRequestBuilder) = flow{
        try {
            val response = service.searchTcServices(
                builder.params
            )
            emit(response)
        } catch (err: Exception) {
            Logger.logException(err)
            throw err
        }
    }.flowOn(Dispatchers.IO)
}
