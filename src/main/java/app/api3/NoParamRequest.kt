/*
 * Lists sliders through a cold flow on the IO dispatcher; each collection makes one request and
 * emits its result or rethrows the logged error.
 */
package app.api3

import app.api.ApiClient
import app.api2.SliderApi
import app.support.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object NoParamRequest {

    private val service = ApiClient().createService(SliderApi::class.java)

    fun fetch() = flow{
        try {
            val response = service.listSliders()
            emit(response)
        } catch (err: Exception) {
            Logger.logException(err)
            throw err
        }
    }.flowOn(Dispatchers.IO)
}
