/*
 * Saves the server's total cart count into user preferences. It then emits a finish event that
 * carries the triggering action's type, so the listener knows which update completed.
 */
package app.article

import app.preference.UserPreferenceManager
import jp.welvalin.tokyocalendarandroid.models.ProductCartInfo

internal suspend fun LoginViewModel.handleCartInfo(result: ProductCartInfo, action: LoginViewModel.LoginAction.UpdateCartCount) {
                UserPreferenceManager.getInstance()
                    .putInt(UserPreferenceManager.UserPreferenceKey.CART_COUNT, result.totalCount)
                mutableEvents.emit(LoginViewModel.Event.FinishEvent(action.type))
}
