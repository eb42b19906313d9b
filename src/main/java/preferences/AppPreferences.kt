package preferences

import app.preference.BasePreferenceManager
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import io.reactivex.rxjava3.core.Observable
import app.support.CartTypes
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.rx3.asObservable

/**
 * The app's settings as the restaurant, salon, ebook and product screens read them.
 *
 * They live in the user's preferences file ("user"). The keys the user session already has
 * (member id, device id, device token, token, premium flag) use the session's own key names, so
 * both classes read one stored value. The premium flag is read here, never written: only the
 * server's user record sets it (CartTypes.saveUser).
 */
class AppPreferences private constructor(private val store: UserPreferenceManager) {

    enum class PrefKey(override val keyName: String) : BasePreferenceManager.PreferenceKey {
        MEMBER_ID(UserPreferenceKey.MEMBER_ID.keyName),
        DEVICE_ID(UserPreferenceKey.DEVICE_ID.keyName),
        DEVICE_TOKEN(UserPreferenceKey.DEVICE_TOKEN.keyName),
        AUTHENTICATION_TOKEN(UserPreferenceKey.AUTHENTICATION_TOKEN.keyName),
        IS_PREMIUM_MEMBER(UserPreferenceKey.IS_PREMIUM_MEMBER.keyName),

        // サロン会員ID
        SALON_MEMBER_ID("salon_member_id"),

        // WebViewで編集・登録画面を開いたか
        IF_EDIT_IN_WEBVIEW("if_edit_in_webview"),

        // サロンの表示制御フラグ（設定値）
        CONFIG_SALON_HIDE_FLAG("config_salon_hide_flag"),

        // トピックのお気に入りをタップしたか
        IF_TAP_TOPIC_FAVORITE("if_tap_topic_favorite"),

        // レストランのバッジを消したか
        DID_REMOVE_RESTAURANT_BADGE("did_remove_restaurant_badge"),

        // フォロー状態が変わったサロン会員ID
        FOLLOW_STATUS_CHANGED_OBJECT_SALON_MEMBER_ID("follow_status_changed_object_salon_member_id"),
    }

    fun contains(key: PrefKey): Boolean = store.contains(key)

    /** The stored value, or defaultValue when the key was never written. */
    fun getInt(key: PrefKey, defaultValue: Int): Int =
        if (store.contains(key)) store.getInt(key) else defaultValue

    /** The stored value, or defaultValue when the key was never written. */
    fun getString(key: PrefKey, defaultValue: String): String =
        if (store.contains(key)) store.getString(key) else defaultValue

    fun getBoolean(key: PrefKey): Boolean = store.getBoolean(key)

    fun putInt(key: PrefKey, value: Int) {
        requireWritable(key)
        store.putInt(key, value)
    }

    fun putString(key: PrefKey, value: String?) {
        requireWritable(key)
        store.putString(key, value)
    }

    fun putBoolean(key: PrefKey, value: Boolean) {
        requireWritable(key)
        store.putBoolean(key, value)
    }

    /**
     * The premium flag now and after each change the server's user record makes to it.
     */
    fun memberStatusObservable(): Observable<Boolean> = store.getPremiumMemberFlow().asObservable()

    /** A member is signed in (e-mail or a sign-in provider), as CartTypes.isMember tells. */
    val isLoggedIn: Boolean
        get() = CartTypes.isMember()

    /** isLoggedIn now, and again each time the session token or the login type is written. */
    fun loggedInChanges(): Observable<Boolean> = merge(
        flowOf(Unit),
        store.keyChanges().filter {
            it == UserPreferenceKey.AUTHENTICATION_TOKEN.keyName || it == UserPreferenceKey.LOGIN_TYPE.keyName
        }.map { },
    ).map { isLoggedIn }.distinctUntilChanged().asObservable()

    private fun requireWritable(key: PrefKey) {
        require(key != PrefKey.IS_PREMIUM_MEMBER) { "The premium flag comes only from the server's user record." }
    }

    companion object {
        /**
         * Needs UserPreferenceManager.initialize (MyApplication) to have run.
         */
        @JvmStatic
        fun getInstance(): AppPreferences = AppPreferences(UserPreferenceManager.requireInstance)
    }

    /** Premium members see no ads: the premium flag now and after each change. */
    val isAdsFree: Observable<Boolean>
        get() = memberStatusObservable()
    /**
     * Whether a non-consumable product is held, stored under its Play product identifier. Only a
     * receipt the server has verified should set it.
     */
    fun setPurchased(productIdentifier: String?, purchased: Boolean) {
        store.putBoolean(BasePreferenceManager.StringPreferenceKey(productIdentifier.orEmpty()), purchased)
    }

    /** The stored purchase flag of a product identifier; false when never written. */
    fun purchaseInfo(productIdentifier: String?): Boolean =
        store.getBoolean(BasePreferenceManager.StringPreferenceKey(productIdentifier.orEmpty()))
}
