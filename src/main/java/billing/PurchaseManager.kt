/*
 * Wraps the inherited billing connection in coroutine flows to look up one-time (INAPP) products,
 * start a purchase and restore an owned one, reporting outcomes as PurchaseEvent values. Each
 * operation first collects connect() and uses transformLatest, so a new emission from connect()
 * cancels and restarts the work after it. launchPurchase and restorePurchase run in managerScope
 * and sort results: a found purchase becomes SucceedPurchase or RestorePurchase, a
 * BillingConnectionException becomes Disconnected, and a missing match or other error becomes
 * ShowErrorDialog.
 */
package billing

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import app.support.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import billing.exception.BillingConnectionException
import billing.exception.PurchaseException
import jp.welvalin.tokyocalendarandroid.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class PurchaseManager(context: Context) : BillingManager(context) {

    /**
     * SucceedPurchase carries the requestCode passed to launchPurchase, or 0 when it comes from
     * restorePurchase.
     */
    sealed class PurchaseEvent {
        data class ShowErrorDialog(@StringRes val messageRes: Int) : PurchaseEvent()
        data class SucceedPurchase(val purchase: Purchase, val consumableProductPreferenceId: Int) :
            PurchaseEvent()

        data class RestorePurchase(val purchase: Purchase) : PurchaseEvent()

        data object Disconnected : PurchaseEvent() {
            override fun toString() = "GooglePlayDisconnected"
        }
    }

    /**
     * With default settings there is no replay or buffer: emit waits for current subscribers, and
     * events sent while nothing collects purchaseEventFlow are dropped.
     */
    private val purchaseEvents = MutableSharedFlow<PurchaseEvent>()
    val purchaseEventFlow = purchaseEvents.asSharedFlow()

    /**
     * Suspends until the first product-details list arrives. Any error is logged and turned into
     * an empty list, so an empty result may mean a failure or no matching products.
     */
    suspend fun queryPurchases(productIds: List<String>): List<ProductDetails> =
        connect()
            .transformLatest {
                emitAll(queryProductDetails(BillingClient.ProductType.INAPP, productIds))
            }.catch {
                Logger.logException(it)
                emit(emptyList())
            }.first()

    /**
     * Unlike the suspending queryPurchases above, this returns a cold flow of owned INAPP purchase
     * lists. Errors are logged and end it with one empty list.
     */
    fun observeEvents() = connect().transformLatest {
        emitAll(queryPurchases(BillingClient.ProductType.INAPP))
    }.catch {
        Logger.logException(it)
        emit(emptyList())
    }

    fun launchPurchase(activity: Activity, productId: String, requestCode: Int) {
        managerScope.launch {
            // If connect() emits again, transformLatest cancels the pending billing flow and the
            // wait on eventChannel.
            connect().transformLatest {
                emitAll(
                    queryProductDetails(
                        BillingClient.ProductType.INAPP, listOf(productId)
                    ).transformLatest {
                        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                            it.map { details ->
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(details).build()
                            }
                        ).build()
                        // The purchase outcome is read from eventChannel below.
                        billingClient.launchBillingFlow(activity, billingFlowParams)
                        // A non-OK billing result fails the flow
                        emitAll(eventChannel.receiveAsFlow().map { (result, purchases) ->
                            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                                // Thrown inside the flow, so it reaches the catch below as a
                                // PurchaseException rather than escaping the coroutine.
                                throw PurchaseException(result)
                            }
                            purchases
                        })
                    }
                )
            }.catch {
                Logger.logException(it)
                when (it) {
                    is PurchaseException -> {
                        // Only USER_CANCELED and ITEM_ALREADY_OWNED are handled here. Other
                        // response codes are only logged and emit no event.
                        when (it.billingResult.responseCode) {
                            BillingClient.BillingResponseCode.USER_CANCELED -> Logger.debug("Purchase is canceled by user")

                            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                                Logger.debug("item is already owned")
                                // Restore the purchase the user already owns
                                queryPurchases(BillingClient.ProductType.INAPP).map {
                                    // Looks up the owned purchase whose products list contains
                                    // productId. If there is none, first() gives null and no event
                                    // is emitted.
                                    it.firstOrNull { p -> p.products.contains(productId) }
                                }.first()?.let { purchaseEvents.emit(PurchaseEvent.RestorePurchase(it)) }
                            }
                        }
                    }

                    is BillingConnectionException -> purchaseEvents.emit(PurchaseEvent.Disconnected)

                    else -> purchaseEvents.emit(
                        PurchaseEvent.ShowErrorDialog(R.string.error_iab_purchasing)
                    )
                }
            }.collectLatest {
                // Only purchases that list productId count. An empty or unrelated list shows the
                // purchasing error.
                val item = it.firstOrNull { p -> p.products.contains(productId) }
                when {
                    item == null -> purchaseEvents.emit(
                        PurchaseEvent.ShowErrorDialog(R.string.error_iab_purchasing)
                    )

                    // A pending purchase emits no event, so the UI hears nothing more from this
                    // call.
                    item.purchaseState == Purchase.PurchaseState.PENDING -> {
                        Logger.debug("PurchaseState = PENDINGが発生.")
                    }

                    else -> purchaseEvents.emit(PurchaseEvent.SucceedPurchase(item, requestCode))
                }
            }
        }
    }

    fun restorePurchase(productId: String) {
        managerScope.launch {
            connect().transformLatest {
                // Restoring reads the purchases already owned and does not start a billing flow.
                emitAll(queryPurchases(BillingClient.ProductType.INAPP))
            }.catch { error ->
                Logger.logException(error)
                if (error is BillingConnectionException) {
                    purchaseEvents.emit(PurchaseEvent.Disconnected)
                } else {
                    // Non-connection failures use a different message from the one used when a
                    // purchase fails.
                    purchaseEvents.emit(PurchaseEvent.ShowErrorDialog(R.string.dialog_send_error))
                }
            }.collectLatest {
                val item = it.firstOrNull { p -> p.products.contains(productId) }
                when {
                    item == null -> purchaseEvents.emit(
                        PurchaseEvent.ShowErrorDialog(R.string.error_iab_restore)
                    )

                    // Unlike launchPurchase, a pending purchase here is reported to the user as a
                    // restore error.
                    item.purchaseState == Purchase.PurchaseState.PENDING -> purchaseEvents.emit(
                        PurchaseEvent.ShowErrorDialog(R.string.error_iab_restore_with_pending)
                    )

                    else -> purchaseEvents.emit(
                        PurchaseEvent.SucceedPurchase(item, 0)
                    )
                }
            }
        }
    }
}
