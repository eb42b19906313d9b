package api.requests

import app.api.LoginParams
import app.api2.DeviceRequestBuilder
import app.api2.EmailQueryParams
import app.api2.ReceiptRequestBuilder
import app.api2.UserRequestBuilder
import app.api3.ApiRepository2
import app.api3.SessionRepository
import app.preference.AnonymousUserPreferenceManager.AnonymousPreferenceKey
import app.preference.AnonymousUserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import app.settings.Preferences
import app.support.ArticleType
import app.support.CartTypes
import jp.welvalin.tokyocalendarandroid.models.DeviceTokenResponse
import jp.welvalin.tokyocalendarandroid.models.PurchasedContent
import jp.welvalin.tokyocalendarandroid.models.User
import jp.welvalin.tokyocalendarandroid.models.UserResponse
import jp.welvalin.tokyocalendarandroid.models.api.response.CoinHistory
import jp.welvalin.tokyocalendarandroid.network.ParamsBugReport
import jp.welvalin.tokyocalendarandroid.network.ParamsVerifyReceipt
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable

/**
 * AuthRepository: 認証関連APIをまとめる。
 */
object AuthRepository {
    private val scheduler = SupervisorJob()
    private val context = Dispatchers.IO + scheduler

    /**
     * Emits whether the content has been purchased.
     * 1. Uses the locally stored purchase state if there is one.
     * 2. Otherwise looks for the content ID and type in the purchased contents from the API,
     *    and stores the content locally when it is found.
     */
    fun downloadPurchasedContent(contentId: Int, contentType: ArticleType): Flow<Boolean> {
        // flatMapLatest cancels a pending API lookup whenever the token or the local purchase
        // state emits again.
        return authenticationTokenFlow().flatMapLatest { authenticationToken ->
            PurchaseStore.requireInstance().hasContentFlow(contentId, contentType).flatMapLatest { hasContent ->
                when (hasContent) {
                    true -> {
                        flowOf(true)
                    }
                    false -> {
                        ApiRepository2.logout(authenticationToken).map {
                            // Both id and type must match. An empty list emits false and saves
                            // nothing.
                            val hasStored = it.data.any { article -> article.contentId == contentId && article.contentType == contentType }
                            if (hasStored) {
                                // Only a confirmed match is stored locally; a miss asks the API
                                // again next time.
                                PurchaseStore.requireInstance().saveContent(contentId, contentType)
                            }
                            hasStored
                        }
                    }
                }
            }
        }
    }

    /**
     * Signs in with e-mail address and password.
     */
    fun signInWithEmail(email: String, password: String, anonymousUserAuthenticationToken: String): Flow<User> {
        val params = LoginParams()
            .setEmail(email)
            .setPassword(password)
            .setAnonymousUserAuthenticationToken(anonymousUserAuthenticationToken)
        return ApiRepository2.loadEvents(params)
    }

    /**
     * Signs up with an identity token and the user's name.
     */
    fun signUpWithIdentity(
        anonymousUserAuthenticationToken: String,
        identityToken: String,
        firstName: String,
        lastName: String,
        isTapSignUp: Boolean
    ): Flow<User> {
        val params = LoginParams()
            .setAnonymousUserAuthenticationToken(anonymousUserAuthenticationToken)
            .setIdentityToken(identityToken)
            .setFirstName(firstName)
            .setLastName(lastName)
            .setIsTapSignUp(isTapSignUp)
        return ApiRepository2.loadHolidays(params)
    }

    /**
     * Signs in with a Facebook id and access token.
     */
    fun signInWithFacebook(anonymousUserAuthenticationToken: String, fbId: String, accessToken: String, isTapSignUp: Boolean): Flow<User> {
        val params = LoginParams()
            .setAnonymousUserAuthenticationToken(anonymousUserAuthenticationToken)
            .setFbId(fbId)
            .setAccessToken(accessToken)
            .setIsTapSignUp(isTapSignUp)
        return ApiRepository2.loadTickets(params)
    }

    /**
     * Signs in with a Google id token.
     */
    fun signInWithGoogle(anonymousUserAuthenticationToken: String, googleIdToken: String, isTapSignUp: Boolean): Flow<User> {
        val params = LoginParams()
            .setAnonymousUserAuthenticationToken(anonymousUserAuthenticationToken)
            .setGoogleIdToken(googleIdToken)
            .setIsTapSignUp(isTapSignUp)
        return ApiRepository2.loadNotices(params)
    }

    /**
     * Signs in with a LINE access token.
     */
    fun signInWithLine(anonymousUserAuthenticationToken: String, lineAccessToken: String, isTapSignUp: Boolean): Flow<User> {
        val params = LoginParams()
            .setAnonymousUserAuthenticationToken(anonymousUserAuthenticationToken)
            .setLineAccessToken(lineAccessToken)
            .setIsTapSignUp(isTapSignUp)
        return ApiRepository2.loadSettings(params)
    }

    /**
     * Sends the e-mail address together with the stored authentication token.
     */
    fun requestPasswordReset(email: String): Flow<Unit> {
        val instance = AnonymousUserPreferenceManager.requireInstance
        // The token is empty when none is stored, and it is passed on unchanged.
        val authenticationToken: String = instance.getString(AnonymousPreferenceKey.AUTHENTICATION_TOKEN)
        val params = EmailQueryParams()
            .setEmail(email)
        return ApiRepository2.updateProfile(authenticationToken, params)
    }

    /**
     * Opens a user session (users/sessions) for members only; otherwise emits Unit.
     */
    fun loadAnonymousUser(authenticationToken: String): Flow<Unit> {
        // Non-members make no request and get a single Unit.
        if (CartTypes.isMember()) {
            return ApiRepository2.deleteAccount(authenticationToken)
        }
        return flowOf(Unit)
    }

    /**
     * Emits the authentication token to use.
     * 1. isMember / isAnonymous: the stored token
     * 2. else: signs up an anonymous user for the device and emits its token
     */
    fun authenticationTokenFlow(): Flow<String> {
        // Member is checked before anonymous, so when both hold, the member token wins. Only the
        // last branch goes to the network; it stores the anonymous user, so later calls take the
        // second branch.
        return when {
            CartTypes.isMember() -> {
                val instance = UserPreferenceManager.requireInstance
                // A missing token emits an empty string rather than failing the flow.
                val authenticationToken: String = instance.getString(UserPreferenceKey.AUTHENTICATION_TOKEN)
                return flowOf(authenticationToken)
            }
            CartTypes.isAnonymous() -> {
                AnonymousUserPreferenceManager.requireInstance.let {
                    it.getString(AnonymousPreferenceKey.AUTHENTICATION_TOKEN)
                }.let {
                    flowOf(it)
                }
            }
            else -> {
                val deviceToken = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_TOKEN)
                val premiumAuthenticationToken = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.PREMIUM_AUTHENTICATION_TOKEN).trim(' ')
                val params = UserRequestBuilder().putDeviceToken(deviceToken).apply {
                    // Each optional value is added only when it is non-empty, so a blank
                    // preference leaves its key out of the request.
                    if (premiumAuthenticationToken.length > 0) {
                        putPremiumAuthenticationToken(premiumAuthenticationToken)
                    }
                    val receipt = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.RECEIPT)
                    if (receipt.length > 0) {
                        putReceipt(receipt)
                    }
                    val signature = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.SIGNATURE)
                    if (signature.length > 0) {
                        putSignature(signature)
                    }
                }
                SessionRepository.submitParams(params).map {
                    // The premium token is dropped only after the device session succeeds, so it
                    // is sent at most once. If the request fails, this map never runs and the
                    // token stays stored for the next attempt.
                    UserPreferenceManager.requireInstance.remove(UserPreferenceKey.PREMIUM_AUTHENTICATION_TOKEN)
                    // The returned anonymous user and its id are saved before the token is
                    // emitted, so collectors see them already stored.
                    CartTypes.saveUser(it)
                    Preferences.put(Preferences.Key.ANONYMOUS_USER_ID, it.userId)
                    it.authenticationToken
                }
            }
        }
    }

    /**
     * Emits up to 100 purchased contents starting at the given offset.
     */
    fun fetchPurchasedContents(authenticationToken: String, offset: Int): Flow<List<CoinHistory>> {
        // Pages are 100 items wide, so callers advance offset by 100. For example, offset 200 asks
        // for items 201 to 300.
        val params = EmailQueryParams()
            .setLimit(100)
            .setOffset(offset)
        return ApiRepository2.changePassword(authenticationToken, params).map { it.data }
    }

    /**
     * Fetches the user of the authentication token.
     */
    fun fetchUser(authenticationToken: String): Flow<UserResponse> {
        return ApiRepository2.fetchProfile(authenticationToken)
    }

    /**
     * Logs in with the stored user id and password, then emits the member authentication token.
     */
    fun loginWithStoredCredentials(): Flow<String> {
        // The stored id and password are read inside the lambda, so they are read again after each
        // token emission, not once when the flow is built.
        return authenticationTokenFlow().flatMapLatest { authenticationToken ->
            val prefs = AnonymousUserPreferenceManager.requireInstance
            val userId = prefs.getString(AnonymousPreferenceKey.USER_ID)
            val userPass = prefs.getString(AnonymousPreferenceKey.USER_PASS)
            val params = UserRequestBuilder()
                .putAnonymousUserId(userId)
                .putAnonymousUserPass(userPass)
            SessionRepository.submitWithToken(authenticationToken, params).map { it.memberAuthenticationToken }
        }
    }

    /**
     * Emits the purchased contents of the current user.
     */
    fun memberTokenFlow(): Flow<List<PurchasedContent>> {
        // A new session token cancels the previous request and starts a new one.
        return authenticationTokenFlow().flatMapLatest { sessionToken ->
            ApiRepository2.logout(sessionToken).map { it.data }
        }
    }

    fun registerDeviceToken(authenticationToken: String, deviceToken: String, isPermitted: Boolean): Flow<DeviceTokenResponse> {
        val params = DeviceRequestBuilder()
            .putDeviceToken(deviceToken)
            .putPushNotificationPermitStatus(isPermitted)
        return ApiRepository2.registerDevice(authenticationToken, params)
    }

    /**
     * Sends the purchase receipt and its signature.
     */
    fun verifyReceipt(authenticationToken: String, receipt: String, signature: String): Flow<Unit> {
        val params = ReceiptRequestBuilder()
            .putReceipt(receipt)
            .putSignature(signature)
        return ApiRepository2.verifyPurchase(authenticationToken, params)
    }

    /**
     * Sends the purchase receipt and its signature.
     */
    fun verifyReceiptV2(authenticationToken: String, receipt: String, signature: String): Flow<Unit> {
        val params = ReceiptRequestBuilder()
            .putReceipt(receipt)
            .putSignature(signature)
        return ApiRepository2.submitReceipt(authenticationToken, params)
    }

    /**
     * Sends the receipt verification parameters.
     */
    fun verifyReceiptWithParams(
        productIdentifier: String?,
        receipt: String?,
        signature: String?,
        deviceToken: String?,
        anonymousUserAuthenticationToken: String?,
        deviceType: Int
    ): Flow<User> {
        // All five string arguments must be non-null. A null one throws NullPointerException
        // before the request is built.
        return ApiRepository2.verifyReceipt(
            ParamsVerifyReceipt(
                productIdentifier!!,
                receipt!!,
                signature!!,
                deviceToken!!,
                anonymousUserAuthenticationToken!!,
                deviceType
            )
        )
    }

    fun sendBugReport(
        title: String?,
        description: String?,
        email: String?,
        appVendor: String?,
        appVersion: String?,
        deviceMaker: String?,
        deviceModel: String?,
        deviceOsVersion: Int
    ): Single<*> {
        // Null text fields are sent as empty strings. The token is passed as emitted.
        return (
            authenticationTokenFlow().flatMapLatest { token ->
                val params = ParamsBugReport(
                    title ?: "",
                    description ?: "",
                    email ?: "",
                    appVendor ?: "",
                    appVersion ?: "",
                    deviceMaker ?: "",
                    deviceModel ?: "",
                    deviceOsVersion,
                    token
                )
                ApiRepository2.sendBugReport(params)
            }
        ).asObservable(context).singleOrError()
    }
}
