/*
 * Wraps a shared consumable-product service in cold flows that run each call on Dispatchers.IO
 * only when collected, log any exception and rethrow it to the collector.
 */
package app.api3

import app.api.ApiClient
import app.api2.ConsumableProductApi
import app.api2.PurchaseParams
import app.support.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

@Suppress("UNCHECKED_CAST")
object AccountApi {
    /**
     * Built on first access to the object and shared by both methods.
     */
    private val service: ConsumableProductApi =
        ApiClient().createService(ConsumableProductApi::class.java) as ConsumableProductApi

    fun fetch() =
        flow {
            try {
                emit(service.listConsumableProducts())
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)

    fun update(
        authenticationToken: String,
        builder: PurchaseParams
    ): Flow<Unit> =
        flow {
            try {
                service.purchaseConsumableProduct(authenticationToken, builder.params)
                // Unit is emitted only after the purchase call returns, so receiving it means the
                // call succeeded.
                emit(Unit)
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)
}
