package app.support

import android.app.Application
import android.content.Context
import app.preference.AnonymousUserPreferenceManager
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import jp.welvalin.tokyocalendarandroid.models.LoginType
import jp.welvalin.tokyocalendarandroid.models.User
import jp.welvalin.tokyocalendarandroid.models.UserInfo
import jp.welvalin.tokyocalendarandroid.models.api.response.AnonymousUser

/**
 * The signed-in session: which way the user signed in, and what the server said about the user.
 *
 * Everything is kept in the existing "user" and "anonymous_preference" files through their
 * managers; this object has no key of its own. The premium flag is written only from the server's
 * user record of a sign-in or sign-up (User.isPremiumMember), never from the app's own guess.
 */
object CartTypes {

    /**
     * The sign-in providers the login screens offer.
     */
    enum class CartType(val loginType: LoginType) {
        GOOGLE(LoginType.GOOGLE),
        FACEBOOK(LoginType.META),
        APPLE(LoginType.APPLE),
        EMAIL(LoginType.EMAIL),
        LINE(LoginType.LINE),
    }

    private val user: UserPreferenceManager
        get() = UserPreferenceManager.requireInstance

    private val anonymous: AnonymousUserPreferenceManager
        get() = AnonymousUserPreferenceManager.requireInstance

    /**
     * Makes sure the managers exist before a sign-in starts, and drops the provider flags of an
     * earlier sign-in, so the one that follows sets only its own.
     */
    @JvmStatic
    fun prepare(application: Application) {
        initializeManagers(application)
        user.remove(UserPreferenceKey.IS_GOOGLE_USER)
        user.remove(UserPreferenceKey.IS_FACEBOOK_USER)
        user.remove(UserPreferenceKey.IS_APPLE_USER)
        user.remove(UserPreferenceKey.IS_LINE_USER)
    }

    /**
     * Stores the anonymous user the server created for this device (its id, password and session
     * token), which later re-logins and the anonymous session use. The session token also stands
     * in the user file, with the login type ANONYMOUS, where the calls that send the user's token
     * read it.
     */
    @JvmStatic
    fun saveUser(anonymousUser: AnonymousUser) {
        anonymous.putString(AnonymousUserPreferenceManager.AnonymousPreferenceKey.USER_ID, anonymousUser.userId)
        anonymous.putString(AnonymousUserPreferenceManager.AnonymousPreferenceKey.USER_PASS, anonymousUser.pass)
        anonymous.putString(AnonymousUserPreferenceManager.AnonymousPreferenceKey.AUTHENTICATION_TOKEN, anonymousUser.authenticationToken)
        user.putString(UserPreferenceKey.AUTHENTICATION_TOKEN, anonymousUser.authenticationToken)
        user.putString(UserPreferenceKey.LOGIN_TYPE, LoginType.ANONYMOUS.name)
    }

    /**
     * Stores the user a sign-up returned, with the provider used.
     */
    @JvmStatic
    fun saveUser(type: CartType, user: User, application: Application) {
        initializeManagers(application)
        saveUserRecord(user)
        saveCartType(type, user)
    }

    /**
     * Stores the user a sign-in returned, with the provider used.
     */
    @JvmStatic
    fun setUserCartType(type: CartType, user: User, application: Application) {
        initializeManagers(application)
        saveUserRecord(user)
        saveCartType(type, user)
    }

    /**
     * The member's session as the server returned it. The premium flag is the server's.
     */
    private fun saveUserRecord(user: User) {
        val prefs = this.user
        user.authenticationToken?.takeIf { it.isNotEmpty() }?.let {
            prefs.putString(UserPreferenceKey.AUTHENTICATION_TOKEN, it)
        }
        prefs.putBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER, user.isPremiumMember)
        prefs.putInt(UserPreferenceKey.MEMBER_ID, user.memberId)
        prefs.putInt(UserPreferenceKey.USER_RANK_CODE, user.userRankCode)
        if (user.inAppAutoRenewableSubscriptionPurchasesId != 0) {
            prefs.putInt(
                UserPreferenceKey.IN_APP_AUTO_RENEWABLE_SUBSCRIPTION_PURCHASES_ID,
                user.inAppAutoRenewableSubscriptionPurchasesId
            )
        }
    }

    private fun saveCartType(type: CartType, user: User) {
        val prefs = this.user
        prefs.putString(UserPreferenceKey.LOGIN_TYPE, type.loginType.name)
        prefs.putBoolean(UserPreferenceKey.IS_GOOGLE_USER, type == CartType.GOOGLE)
        prefs.putBoolean(UserPreferenceKey.IS_FACEBOOK_USER, type == CartType.FACEBOOK)
        prefs.putBoolean(UserPreferenceKey.IS_APPLE_USER, type == CartType.APPLE)
        prefs.putBoolean(UserPreferenceKey.IS_LINE_USER, type == CartType.LINE)
        user.googleUserId?.takeIf { it.isNotEmpty() }?.let { prefs.putString(UserPreferenceKey.GOOGLE_USER_ID, it) }
        user.lineUserId?.takeIf { it.isNotEmpty() }?.let { prefs.putString(UserPreferenceKey.LINE_USER_ID, it) }
        user.premiumAuthenticationToken?.takeIf { it.isNotEmpty() }?.let {
            prefs.putString(UserPreferenceKey.PREMIUM_AUTHENTICATION_TOKEN, it)
        }
    }

    /**
     * Stores the user record of users/info (member id, sign-in type, rank and name).
     * A null member id or rank leaves the stored value as it is.
     */
    @JvmStatic
    fun setUserInfo(userInfo: UserInfo) {
        val prefs = this.user
        userInfo.memberId?.let { prefs.putInt(UserPreferenceKey.MEMBER_ID, it) }
        userInfo.userRankCode?.let { prefs.putInt(UserPreferenceKey.USER_RANK_CODE, it) }
        prefs.putString(UserPreferenceKey.LOGIN_TYPE, userInfo.loginType.name)
        prefs.putString(UserPreferenceKey.NICKNAME, userInfo.name)
    }

    /**
     * Keeps the receipt of a subscription the server has verified, so the next device session
     * sends it. The premium flag itself comes with the next user record from the server.
     */
    @JvmStatic
    fun handleReceipt(receipt: String, context: Context) {
        initializeManagers(context.applicationContext)
        user.putString(UserPreferenceKey.RECEIPT, receipt)
    }

    /** The premium flag the server set on the user record. */
    @JvmStatic
    fun isPremium(): Boolean = user.getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER)

    /** A premium user who has also signed in as a member. */
    @JvmStatic
    fun isPremiumUser(): Boolean = isPremium() && isMember()

    /** A user whose premium comes from a term (subscription) purchase the server confirmed. */
    @JvmStatic
    fun isTermPurchaseMember(): Boolean = isPremium()

    /**
     * A member's session token is stored (sign-ins and re-logins store one). A session whose user
     * record says ANONYMOUS is not one.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = user.getString(UserPreferenceKey.AUTHENTICATION_TOKEN).isNotEmpty() &&
        user.getString(UserPreferenceKey.LOGIN_TYPE) != LoginType.ANONYMOUS.name

    /** A signed-in member (e-mail or a sign-in provider). */
    @JvmStatic
    fun isMember(): Boolean = isLoggedIn()

    /** Not a member, but holding the anonymous user's session. */
    @JvmStatic
    fun isAnonymous(): Boolean =
        !isMember() && anonymous.getString(AnonymousUserPreferenceManager.AnonymousPreferenceKey.AUTHENTICATION_TOKEN).isNotEmpty()

    /** Drops the anonymous user's stored credentials and session. */
    @JvmStatic
    fun clearSession() {
        anonymous.clear()
    }

    /** Drops the whole session: the user file and the anonymous user. */
    @JvmStatic
    fun clearAll() {
        user.clear()
        anonymous.clear()
    }

    private fun initializeManagers(context: Context) {
        UserPreferenceManager.initialize(context)
        AnonymousUserPreferenceManager.initialize(context)
    }
}
