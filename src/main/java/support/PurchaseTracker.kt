package support

import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey

/**
 * Keeps the Play subscription purchase HomeActivity observes (BillingSubscriptions.purchaseProduct)
 * in the user preferences: the receipt (the purchase's original JSON) and its signature go with
 * the next anonymous device session (AuthRepository.authenticationTokenFlow), where the server
 * verifies them and sets the premium flag of the user record. With no purchase (both null) the
 * stored receipt and signature are removed, so a lapsed subscription is not sent again.
 */
object PurchaseTracker {

    @JvmStatic
    fun track(receipt: String?, signature: String?) {
        val prefs = UserPreferenceManager.requireInstance
        if (receipt.isNullOrEmpty() || signature.isNullOrEmpty()) {
            prefs.remove(UserPreferenceKey.RECEIPT)
            prefs.remove(UserPreferenceKey.SIGNATURE)
        } else {
            prefs.putString(UserPreferenceKey.RECEIPT, receipt)
            prefs.putString(UserPreferenceKey.SIGNATURE, signature)
        }
    }
}
