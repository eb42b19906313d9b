/*
 * Drives Google Play Billing through cold flows and turns the outcomes into UI events. Each public
 * call chains tryConnect, then a subscription-support check, then a product-details or
 * owned-purchases query; purchase also waits on purchaseChannel, which the client's listener
 * feeds. Errors are caught at the end of each chain and mapped to a BillingEvent or a false
 * result. The lazy billingClient, purchaseChannel and eventChannel are shared by all calls.
 * onCreate must run before purchase or restore, because it sets the scope they launch in;
 * onDestroy ends the connection and cancels that scope.
 */
package jp.welvalin.tokyocalendarandroid.utils.play_billing

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.support.Logger
import billing.exception.BillingConnectionException
import billing.exception.ProductDetailsQueryException
import billing.exception.PurchaseException
import billing.exception.PurchasesQueryException
import billing.exception.SubscriptionNotSupportedException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import jp.welvalin.tokyocalendarandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Wraps the Play Billing client for checking, purchasing and restoring the subscription.
 */
class BillingManager constructor(context: Context) : DefaultLifecycleObserver {


    /**
     * Set in onCreate; purchase, restore or onDestroy before that throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Built on first use, so onDestroy's isReady check creates the client if nothing else touched
     * it; the listener forwards every purchase update, turning a null list into an empty one.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener { billingResult: BillingResult, purchases: List<Purchase>? ->
                    purchaseChannel.tryEmit(billingResult to purchases.orEmpty())
                }.build()
    }

    /**
     * Private variables
     */
    private val eventChannel: MutableSharedFlow<BillingEvent> = MutableSharedFlow()
    /**
     * A replay of one lets the listener's non-suspending tryEmit keep the latest result even while
     * no one collects, and delivers it to any collector that subscribes later.
     */
    private val purchaseChannel: MutableSharedFlow<Pair<BillingResult, List<Purchase>>> = MutableSharedFlow(1)

    /**
     * public variables
     */
    val events: SharedFlow<BillingEvent> = eventChannel.asSharedFlow()


    companion object {
        // Every purchase lookup below matches Purchase.products against this id, and purchase
        // queries its details as a subscription.
        private const val PRODUCT_ID = "jp.welvalin.android.product1"
    }

    /**
     * eventChannel has no replay or buffer, so an event emitted while nothing collects events is
     * dropped, and emit suspends until current collectors take it.
     */
    sealed class BillingEvent {
        /**
         * Sent when the billing service disconnects during purchase or restore.
         */
        object DismissedEvent : BillingEvent()
        data class ShowErrorDialog(@StringRes val messageRes: Int) : BillingEvent()
        /**
         * SucceedPurchase comes only from purchase, SucceedRestore only from restore.
         */
        data class SucceedPurchase(val purchase: Purchase) : BillingEvent()
        data class SucceedRestore(val purchase: Purchase) : BillingEvent()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // lifecycleScope ties the launched purchase and restore coroutines to this owner.
        coroutineScope = owner.lifecycleScope
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // endConnection is skipped when no connection was made.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        coroutineScope.cancel()
        super.onDestroy(owner)
    }

    /**
     * Privates
     */
    private fun isSubscriptionSupported() = flowOf(billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingClient.BillingResponseCode.OK)

    /**
     * Emits the returned details list once and completes; a non-OK response fails the flow with
     * ProductDetailsQueryException holding the result and list.
     */
    private fun queryProductDetails(
            @ProductType skuType: String,
            skuId: String
    ): Flow<List<ProductDetails>> = callbackFlow {

        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(skuId).setProductType(skuType).build()
        val productList = QueryProductDetailsParams.newBuilder().setProductList(listOf(product))

        billingClient.queryProductDetailsAsync(productList.build()) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                trySend(list)
                close()
            } else close(ProductDetailsQueryException(billingResult, list))

        }
        // callbackFlow must suspend here until a callback calls close; there is nothing to
        // unregister, so the block is empty.
        awaitClose {}
    }

    /**
     * Same one-shot pattern as queryProductDetails, failing with PurchasesQueryException on a
     * non-OK response.
     */
    private fun queryPurchases(@ProductType skuType: String): Flow<List<Purchase>> = callbackFlow {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(skuType).build()) { billingResult: BillingResult, purchases: List<Purchase> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                trySend(purchases)
                close()

            } else close(PurchasesQueryException(billingResult, purchases))
        }
        awaitClose {}
    }

    /**
     * isReady is read when the flow is built, so a ready client skips startConnection and emits at
     * once.
     */
    private fun tryConnect(): Flow<Unit> = if (!billingClient.isReady) {
        callbackFlow {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    // Mapped to DismissedEvent in purchase and restore, and to false in
                    // checkPurchased.
                    close(BillingConnectionException())
                }

                override fun onBillingSetupFinished(p0: BillingResult) {
                    // One Unit lets the chained flatMapLatest go on to the next step.
                    trySend(Unit)
                    close()
                }
            })
            awaitClose {}

        }
    } else flowOf(Unit)

    /**
     * Public Api's
     */
    suspend fun checkPurchased(@ProductType skuType: String): Boolean {
        // True only if a purchase of PRODUCT_ID is PURCHASED; for example, a single PENDING
        // purchase of it gives false.
        val purchases = tryConnect().flatMapLatest {
            queryPurchases(skuType).map { purchases ->
                purchases
                        .filter { it.products.contains(PRODUCT_ID) }
                        .any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            }
        }.catch { throwable ->
            Logger.logException(throwable)
            // Any connection or query failure is logged and reported as not purchased.
            emit(false)
        }

        // The query emits once and closes, so the first value is the answer; false covers a flow
        // that ends empty.
        return purchases.firstOrNull() ?: false
    }

    fun purchase(activity: Activity) {
        coroutineScope.launch {
            val purchases: Flow<List<Purchase>> = tryConnect().flatMapLatest {
                isSubscriptionSupported()
            }.flatMapLatest { supported ->
                if (!supported) throw SubscriptionNotSupportedException()
                // Throwing on an unsupported device fails the chain straight into catch.
                queryProductDetails(ProductType.SUBS, PRODUCT_ID).flatMapLatest { productDetails ->
                    /**
                     * @see com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
                     */
                    val productDetailsParamsList = productDetails.map { oneProduct ->
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(oneProduct)
                                .setOfferToken(oneProduct.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: "")
                                .build()
                    }

                    val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()
                    // The purchase result comes back later through the listener, not from this
                    // call.
                    billingClient.launchBillingFlow(activity, billingFlowParams)
                    // purchaseChannel never completes, so this keeps the collect below running
                    // until the scope is cancelled or a non-OK result throws PurchaseException.
                    purchaseChannel.map { (billingResult, purchases) ->
                        when {
                            billingResult.responseCode == BillingClient.BillingResponseCode.OK -> purchases
                            else -> throw PurchaseException(billingResult, purchases)
                        }
                    }
                }
            }.catch { throwable ->
                Logger.logException(throwable)
                // Code 1 is only logged; code 7, logged as already owned, shows a dialog; any
                // other PurchaseException code emits no event.
                when (throwable) {
                    is PurchaseException -> when {
                        /**
                         * @see com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
                         */
                        throwable.billingResult.responseCode == 1 ->
                            Logger.debug("Purchase is canceled by user")
                        throwable.billingResult.responseCode == 7 -> {
                            Logger.debug("item is already owned")
                            eventChannel.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_restoring_in_purchasing_with_pending))
                        }
                    }
                    is SubscriptionNotSupportedException ->
                        eventChannel.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_subscriptions_not_supported))
                    is BillingConnectionException ->
                        eventChannel.emit(BillingEvent.DismissedEvent)
                    else ->
                        eventChannel.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_purchasing))
                }
            }

            // Takes the first purchase of PRODUCT_ID in each update; none gives an error, PENDING
            // gives the pending message, and any other state counts as success.
            purchases.collect { r ->
                val purchase = r.firstOrNull { it.products.contains(PRODUCT_ID) }
                when {
                    purchase == null -> eventChannel.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_purchasing))
                    purchase.purchaseState == Purchase.PurchaseState.PENDING -> eventChannel.emit(BillingEvent.ShowErrorDialog(R.string.message_restoring_in_iab_purchasing_with_pending))
                    else -> eventChannel.emit(BillingEvent.SucceedPurchase(purchase))
                }
            }
        }
    }

    fun restore(@ProductType productType: String) {
        coroutineScope.launch {
            // The subscription-support check runs whatever productType is passed.
            val purchases = tryConnect().flatMapLatest {
                isSubscriptionSupported()
            }.flatMapLatest { supported ->
                if (!supported) throw SubscriptionNotSupportedException()
                queryPurchases(productType)
            }.catch { throwable ->
                Logger.logException(throwable)
                // Same mapping as purchase, except that other errors use dialog_send_error.
                when (throwable) {
                    is SubscriptionNotSupportedException -> eventChannel.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_subscriptions_not_supported))
                    is BillingConnectionException -> eventChannel.emit(BillingEvent.DismissedEvent)
                    else -> eventChannel.emit(BillingEvent.ShowErrorDialog(R.string.dialog_send_error))
                }
            }
            // queryPurchases closes after one list, so this runs once: a missing purchase, a
            // PENDING one or success each map to their own event.
            purchases.collect { r ->
                val purchase = r.firstOrNull { it.products.contains(PRODUCT_ID) }
                when {
                    purchase == null -> eventChannel.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_restore))
                    purchase.purchaseState == Purchase.PurchaseState.PENDING ->
                        eventChannel.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_restore_with_pending))
                    else -> eventChannel.emit(BillingEvent.SucceedRestore(purchase))
                }
            }
        }
    }
}
