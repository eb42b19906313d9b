package app.preference

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class UserPreferenceManager private constructor(
    context: Context,
) : BasePreferenceManager(context) {

    enum class UserPreferenceKey(override val keyName: String) : BasePreferenceManager.PreferenceKey {
        /**
         * These strings are the stored keys exactly as written, including their mixed spellings
         * and cases. Editing any of them loses access to values already saved under it.
         */
        AUTHENTICATION_TOKEN("authentificationToken"),
        IS_PREMIUM_MEMBER("isPremiumMember"),
        DEVICE_ID("deviceId"),
        PREMIUM_AUTHENTICATION_TOKEN("premium_authentication_token"),
        IS_FACEBOOK_USER("isFacebookUser"),
        IS_APPLE_USER("isAppleUser"),
        IS_GOOGLE_USER("isGoogleUser"),
        IS_LINE_USER("isLineUser"),
        RECEIPT("receipt"),
        NOTICE_COUNT("noticeCount"),
        CART_COUNT("cartCount"),
        DEVICE_TOKEN("device_token"),

        // google でログインした時のuserId
        GOOGLE_USER_ID("googleUserId"),

        // line でログインした時のuserId
        LINE_USER_ID("lineUserId"),

        // どのレシートでInAppAutoRenewableSubscriptionPurchasesの設定を取得したかを記録しておく
        IN_APP_AUTO_RENEWABLE_SUBSCRIPTION_PURCHASES_ID("in_app_auto_renewable_subscription_purchases_id"),

        // 通知トグルの状態
        ENABLE_NOTIFICATION("enableNotification"),

        // トップ画面の新着記事を取得した日時
        HOME_TOP_NEW_ARTICLE_FETCH_LAST_DATE_TIME("home_top_new_article_fetch_last_date_time"),

        // 初回起動でVCを閉じたかどうか？
        COMPLETE_INTRO_VC("completeIntroVc"),

        MEMBER_ID("memberId"),

        /**
         * ユーザーランクコード
         */
        USER_RANK_CODE("user_rank_code"),

        /**
         * ログインタイプ
         */
        LOGIN_TYPE("login_type"),

        /**
         * サイン
         */
        SIGNATURE("signature"),

        /**
         * ニックネーム
         */
        NICKNAME("nickname"),
    }

    /**
     * This must be initialized before premiumMemberFlow. Building that flow reads a preference,
     * which opens the lazily created file using this name.
     */
    override val preferenceName: String = "user"

    /**
     * The first element is the value read when collection starts. Later elements follow each
     * change to the key, and removing the key emits false.
     */
    private val premiumMemberFlow = merge(
        flow { emit(getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER)) },
        preferenceChanges.filter {
            it == UserPreferenceKey.IS_PREMIUM_MEMBER.keyName
        }.map {
            getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER)
        }
    )

    fun getPremiumMemberFlow(): Flow<Boolean> = premiumMemberFlow

    // <editor-fold defaultstate="collapsed" desc="インスタンス化">

    companion object {
        private var instance: UserPreferenceManager? = null
            private set
        val requireInstance: UserPreferenceManager
            get() = instance ?: throw IllegalStateException("Not call initialize()")

        /**
         * The same instance as requireInstance, for callers (Java and Kotlin) that ask for it by
         * getInstance().
         */
        @JvmStatic
        fun getInstance(): UserPreferenceManager = requireInstance

        /**
         * Applicationで呼び出すこと。
         * */
        fun initialize(appContext: Context) {
            // Only the first call creates the manager. Later calls do nothing.
            if (instance == null) {
                instance = UserPreferenceManager(appContext)
            }
        }
    }

    // </editor-fold>

    /** The key of each preference written from now on (AppPreferences.loggedInChanges). */
    fun keyChanges(): Flow<String> = preferenceChanges
}
