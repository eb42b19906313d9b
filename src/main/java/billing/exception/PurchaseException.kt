package billing.exception

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * A billing flow ended with a response code other than OK (for example USER_CANCELED or
 * ITEM_ALREADY_OWNED); billingResult tells which.
 */
class PurchaseException @JvmOverloads constructor(
    val billingResult: BillingResult,
    val purchases: List<Purchase>? = null
) : Exception("Purchase failed: responseCode=${billingResult.responseCode}, ${billingResult.debugMessage}")
