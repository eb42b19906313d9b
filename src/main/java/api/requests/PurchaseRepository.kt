/*
 * Wraps account API calls: one flow emits the data of each account fetch, the other sends a
 * purchase receipt and signature with an authentication token.
 */
package api.requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api2.PurchaseParams
import app.api3.AccountApi

object PurchaseRepository {
    fun observeData() =
        AccountApi.fetch()
            .map { response -> response.data }

    fun verifyReceipt(
        authenticationToken: String,
        receipt: String,
        signature: String,
        consumableProductPreferenceId: Int?
    ): Flow<Unit> {
        val params = PurchaseParams().setReceipt(receipt).setSignature(signature)
        // The consumable product id is added only when non-null; otherwise the params carry just
        // the receipt and signature.
        consumableProductPreferenceId?.let { params.setConsumableProductPreferenceId(it) }
        return AccountApi.update(authenticationToken, params)
    }
}
