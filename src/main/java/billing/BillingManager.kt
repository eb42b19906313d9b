/*
 * Wraps a Google Play BillingClient for subclasses and turns its callback APIs into cold Flows
 * that each emit once and then complete or fail. The client is built on first use, and its
 * purchase listener forwards every update into eventChannel for subclasses to consume. Lifecycle
 * callbacks bind managerScope on create, then end the connection and cancel that scope on destroy.
 * Subclasses are expected to collect connect() before running the query flows.
 */
package billing

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.support.Logger
import billing.exception.BillingConnectionException
import billing.exception.ProductDetailsQueryException
import billing.exception.PurchasesQueryException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex

@Suppress("PropertyName")
abstract class BillingManager(context: Context) : DefaultLifecycleObserver {
    protected lateinit var managerScope: CoroutineScope
    /**
     * With the default rendezvous capacity and DROP_OLDEST, the channel keeps one pending event,
     * so trySend never fails and an unread update is replaced by the newer one.
     */
    protected val eventChannel: Channel<Pair<BillingResult, List<Purchase>>> =
        Channel(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The listener turns a null purchase list into an empty list, so receivers never see null.
     */
    protected val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener { billingResult, purchase ->
                eventChannel.trySend(billingResult to (purchase ?: emptyList()))
            }
            .build()
    }
    private val connectionMutex = Mutex()

    /**
     * managerScope is lateinit, so this requires onCreate to have run first, or the cancel call
     * throws.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (billingClient.isReady) billingClient.endConnection()
        managerScope.cancel()
        super.onDestroy(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Tie the manager's scope to our lifecycle so it is cleaned up correctly
        managerScope = owner.lifecycleScope
    }

    /**
     * Builds one Product entry per id, all with the same type: ids "a" and "b" give a two-entry
     * request.
     */
    protected fun queryProductDetails(
        @ProductType productType: String,
        productIds: List<String>
    ): Flow<List<ProductDetails>> = callbackFlow {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        billingClient.queryProductDetailsAsync(params) { billingResult, response ->
            handleResponse(billingResult, response, ProductDetailsQueryException())
        }
        // Keeps the producer open until handleResponse closes it; callbackFlow fails if the block
        // returns without this.
        awaitClose { }
    }

    protected fun queryPurchases(
        @ProductType productType: String
    ): Flow<List<Purchase>> = callbackFlow {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            handleResponse(billingResult, purchases, PurchasesQueryException())
        }
        awaitClose { }
    }

    /**
     * On OK, sends the list and closes normally, so collectors get exactly one value. Any other
     * code closes the flow with the given exception, which is rethrown to the collector.
     */
    private fun <T> ProducerScope<List<T>>.handleResponse(
        billingResult: BillingResult,
        list: List<T>,
        error: Throwable
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            trySend(list)
            close()
        } else {
            close(error)
        }
    }

    /**
     * isReady is read when connect() is called, not when the flow is collected, so an
     * already-ready client short-circuits to a single Unit.
     */
    protected fun connect(): Flow<Unit> = if (!billingClient.isReady) {
        // Synchronize possible connections.
        callbackFlow {
            // A second concurrent collector suspends here until the first attempt's flow closes
            // and releases the lock.
            connectionMutex.lock()
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        trySend(Unit)
                        close()
                    } else {
                        Logger.debug("Billing client connect error. responseCode=${billingResult.responseCode}")
                        close(BillingConnectionException())
                    }
                }

                // A disconnect arriving after a successful setup finds the flow already closed, so
                // this close has no further effect.
                override fun onBillingServiceDisconnected() {
                    close(BillingConnectionException())
                }
            })
            // Unlocking on close, rather than in the callbacks, also releases the lock when the
            // collector cancels before setup finishes.
            awaitClose {
                connectionMutex.unlock()
            }
        }
    } else flowOf(Unit)
}
