package billing.exception

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

/**
 * A product details query did not answer OK, or found no product.
 */
class ProductDetailsQueryException @JvmOverloads constructor(
    val billingResult: BillingResult? = null,
    val productDetails: List<ProductDetails>? = null
) : Exception("Product details query failed: responseCode=${billingResult?.responseCode}")
