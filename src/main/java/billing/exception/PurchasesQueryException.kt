package billing.exception

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * A purchases query did not answer OK.
 */
class PurchasesQueryException @JvmOverloads constructor(
    val billingResult: BillingResult? = null,
    val purchases: List<Purchase>? = null
) : Exception("Purchases query failed: responseCode=${billingResult?.responseCode}")
