/*
 * Wraps the base billing manager's connection and query flows into subscription operations:
 * reading an owned subscription, reading product details, launching a purchase and restoring one.
 * Each operation chains connect(), often a feature check, and a query with transformLatest, so a
 * new emission from connect() cancels and restarts the later steps. launchPurchase and
 * restoreProduct run in managerScope and report only through state as BillingEvent values. The
 * other two return a flow or a value to the caller. Failures are logged and turned into an empty
 * result or an event rather than thrown to the caller.
 */
package billing

import android.app.Activity
import android.content.Context
import app.support.Logger
import billing.exception.BillingConnectionException
import billing.exception.PurchaseException
import billing.exception.SubscriptionNotSupportedException
import jp.welvalin.tokyocalendarandroid.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class BillingSubscriptions(context: Context) : BillingManager(context) {

    /**
     * Outcomes pushed to state; ShowErrorDialog carries a string resource id for the message to
     * show.
     */
    sealed class BillingEvent {
        data class SucceedPurchase(val purchase: Purchase) : BillingEvent()
        data class SucceedRestore(val purchase: Purchase) : BillingEvent()
        data class ShowErrorDialog(val messageRes: Int) : BillingEvent()
        data object GooglePlayDisconnected : BillingEvent()
    }

    /**
     * Has no replay or extra buffer, so emit suspends until current collectors take the event, and
     * an event emitted while nothing collects state is dropped.
     */
    private val subscriptionEvents = MutableSharedFlow<BillingEvent>()
    val state: SharedFlow<BillingEvent> = subscriptionEvents.asSharedFlow()

    /**
     * The feature query runs when this is called, which below is inside transformLatest, and the
     * answer is wrapped in a one-value flow so it can be passed to emitAll.
     */
    private fun checkSubscriptionSupport(): Flow<Boolean> {
        val result: BillingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        return flowOf(result.responseCode == BillingClient.BillingResponseCode.OK)
    }

    /**
     * Yields the original JSON and signature of the first subscription purchase whose products
     * include productId, or a pair of nulls. For example, with productId "a" and purchases listing
     * only "b", the map finds no target and emits (null, null).
     */
    fun purchaseProduct(productId: String): Flow<Pair<String?, String?>> =
        connect()
            .transformLatest { emitAll(checkSubscriptionSupport()) }
            .transformLatest { isSupported ->
                if (isSupported) {
                    emitAll(queryPurchases(BillingClient.ProductType.SUBS))
                } else {
                    // Thrown inside the transform so the catch below handles it like any other
                    // failure.
                    throw SubscriptionNotSupportedException()
                }
            }
            .catch { e ->
                Logger.logException(e)
                // Any failure, including no subscription support, becomes an empty list, which the
                // map then turns into (null, null).
                emit(emptyList())
            }
            .map { purchases ->
                val target = purchases.firstOrNull { it.products.contains(productId) }
                Pair(target?.originalJson, target?.signature)
            }

    /**
     * Returns the first list of subscription product details for one fixed product id; first()
     * cancels the chain after that emission.
     */
    suspend fun restorePurchases() =
        connect()
            .transformLatest {
                emitAll(queryProductDetails(BillingClient.ProductType.SUBS, listOf("jp.welvalin.android.product1")))
            }
            .catch { e ->
                Logger.logException(e)
                // On failure the caller gets an empty list instead of an exception.
                emit(emptyList())
            }
            .first()

    fun launchPurchase(activity: Activity, productId: String, basePlanId: String) {
        // Runs detached in managerScope, so the caller learns the outcome only from state.
        managerScope.launch {
            connect()
                .transformLatest { emitAll(checkSubscriptionSupport()) }
                .transformLatest { isSupported ->
                    if (isSupported) {
                        emitAll(
                            queryProductDetails(BillingClient.ProductType.SUBS, listOf(productId))
                                .transformLatest { productDetails ->
                                    val productParams = productDetails.map { details ->
                                        val basePlan = details.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId }
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(details)
                                            .setOfferToken(basePlan?.offerToken ?: "")
                                            .build()
                                    }
                                    val flowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productParams)
                                        .build()
                                    // The billing result arrives asynchronously, so after
                                    // launching, the flow switches to eventChannel and waits for
                                    // (result, purchases) pairs delivered there.
                                    billingClient.launchBillingFlow(activity, flowParams)
                                    emitAll(eventChannel.receiveAsFlow()
                                        .map { (result, purchases) ->
                                            when (result.responseCode) {
                                                // Only OK passes the purchases on; any other code
                                                // becomes a PurchaseException for the catch below.
                                                BillingClient.BillingResponseCode.OK -> purchases
                                                else -> throw PurchaseException(result)
                                            }
                                        })
                                }
                        )
                    } else {
                        throw SubscriptionNotSupportedException()
                    }
                }
                .catch { e ->
                    Logger.logException(e)
                    // After catch the flow ends, so collectLatest receives nothing on error; the
                    // event emitted here is the only outcome.
                    when (e) {
                        is PurchaseException -> {
                            // Response codes other than these two are only logged and produce no
                            // event.
                            when (e.billingResult.responseCode) {
                                BillingClient.BillingResponseCode.USER_CANCELED -> Logger.debug("Purchase is canceled by user")
                                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                                    Logger.debug("item is already owned")
                                    // An already owned item is reported with the
                                    // restoring-with-pending message rather than the generic
                                    // purchasing error.
                                    subscriptionEvents.emit(
                                        BillingEvent.ShowErrorDialog(R.string.error_iab_premium_restoring_in_purchasing_with_pending)
                                    )
                                }
                            }
                        }
                        is SubscriptionNotSupportedException ->
                            subscriptionEvents.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_subscriptions_not_supported))
                        is BillingConnectionException ->
                            subscriptionEvents.emit(BillingEvent.GooglePlayDisconnected)
                        else ->
                            subscriptionEvents.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_purchasing))
                    }
                }
                .collectLatest { purchases ->
                    val purchase = purchases.firstOrNull { it.products.contains(productId) }
                    when {
                        // A successful result whose purchases do not include productId is reported
                        // as a failed purchase.
                        purchase == null ->
                            subscriptionEvents.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_purchasing))
                        // A pending purchase is not reported as success; only a purchase in any
                        // other state yields SucceedPurchase.
                        purchase.purchaseState == Purchase.PurchaseState.PENDING ->
                            subscriptionEvents.emit(BillingEvent.ShowErrorDialog(R.string.message_premium_restoring_in_iab_purchasing_with_pending))
                        else ->
                            subscriptionEvents.emit(BillingEvent.SucceedPurchase(purchase))
                    }
                }
        }
    }

    /**
     * Follows the same chain as launchPurchase but reads existing subscription purchases instead
     * of starting a billing flow.
     */
    fun restoreProduct(productId: String) {
        managerScope.launch {
            connect()
                .transformLatest { emitAll(checkSubscriptionSupport()) }
                .transformLatest { isSupport ->
                    if (isSupport) {
                        emitAll(queryPurchases(BillingClient.ProductType.SUBS))
                    } else {
                        throw SubscriptionNotSupportedException()
                    }
                }
                .catch { e ->
                    Logger.logException(e)
                    // Unlike launchPurchase, an unrecognised error here maps to the
                    // dialog_send_error message.
                    when (e) {
                        is SubscriptionNotSupportedException -> subscriptionEvents.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_subscriptions_not_supported))
                        is BillingConnectionException -> subscriptionEvents.emit(BillingEvent.GooglePlayDisconnected)
                        else -> subscriptionEvents.emit(BillingEvent.ShowErrorDialog(R.string.dialog_send_error))
                    }
                }
                .collectLatest { purchases ->
                    val purchase = purchases.firstOrNull { it.products.contains(productId) }
                    when {
                        // No subscription purchase matching productId means there is nothing to
                        // restore.
                        purchase == null ->
                            subscriptionEvents.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_restore))
                        // A pending purchase gets its own restore error instead of SucceedRestore.
                        purchase.purchaseState == Purchase.PurchaseState.PENDING ->
                            subscriptionEvents.emit(BillingEvent.ShowErrorDialog(R.string.error_iab_restore_with_pending))
                        else ->
                            subscriptionEvents.emit(BillingEvent.SucceedRestore(purchase))
                    }
                }
        }
    }
}
