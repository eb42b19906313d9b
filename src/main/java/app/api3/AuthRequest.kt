/*
 * Exposes one premium-introduction search as a cold flow: nothing is sent until collection, the
 * call runs on the IO dispatcher, and one response is emitted.
 */
package app.api3

import app.api.ApiClient
import app.api2.PremiumIntroApi
import app.api2.TypeIdParams
import app.support.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object AuthRequest {

    private val service = ApiClient().createService(PremiumIntroApi::class.java)

    fun authenticate(authenticationToken: String, builder: TypeIdParams) = flow{
        try{
            val response = service.searchPremiumIntroductionContents(
                authenticationToken,
                builder.params
            )
            emit(response)
        } catch (err: Exception) {
            Logger.logException(err)
            // Rethrowing after logging lets the collector's catch operator still see the failure.
            throw err
        }
    }.flowOn(Dispatchers.IO)
}
