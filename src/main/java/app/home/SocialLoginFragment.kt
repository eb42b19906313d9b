/*
 * Base for login screens that offers sign-in through Facebook, Google, LINE and Apple and passes
 * each provider's token to an abstract success hook a subclass implements. Google and LINE run
 * through activity result launchers created as fields, whose handlers sort results into a silent
 * cancel, a failure toast or success. Facebook results arrive through facebookCallback, with
 * facebookCallbackManager exposed to subclasses. Apple login goes through a fragment that the
 * hosting activity swaps in and returns its data as a fragment result. Failed Google results also
 * sign out of the Google client so the next attempt starts from a cleared session.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import app.support.AppUtils
import app.support.CartTypes
import app.support.Logger
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.LoginActivity
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope

abstract class SocialLoginFragment(layoutId: Int) : BaseFragment(layoutId) {

    companion object {
    }

    /**
     * Created only on first access, so one manager serves the whole fragment lifetime.
     */
    protected val facebookCallbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    protected val facebookCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onCancel() {
            Logger.debug("fbCall.onCancel")
        }

        // Shows an alert naming the provider, while the Google and LINE failures show a toast
        // instead.
        override fun onError(exception: FacebookException) {
            Logger.instance.info("fbCall.onError : $exception")
            AppUtils.showAlert(
                requireActivity(),
                getString(R.string.error_sns_sign_in_failure, getString(R.string.title_facebook))
            )
        }

        // Passes the user id and token string from the access token to the subclass hook.
        override fun onSuccess(loginResult: LoginResult) {
            Logger.debug("fbCall.onSuccess")
            onFacebookLoginSuccess(
                loginResult.accessToken.userId,
                loginResult.accessToken.token
            )
        }
    }

    /**
     * Lazy because requireActivity only works once the fragment is attached; the options request
     * an ID token and email, and the ID token is what onGoogleLoginSuccess receives.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        GoogleSignIn.getClient(requireActivity(), gso)
    }

    /**
     * registerForActivityResult must be called while the fragment is being created, which is why
     * both launchers are field initializers rather than set up when a login starts.
     */
    private val googleLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleGoogleLoginResult(it)
    }

    private val lineLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleLineLoginResult(it)
    }

    /**
     * Sign-out completes asynchronously; the listener is bound to the activity and only logs.
     */
    private fun signOutOfGoogle() {
        googleSignInClient
            .signOut()
            .addOnCompleteListener(requireActivity()) { onGoogleSignOutComplete(it) }
    }

    private fun onGoogleSignOutComplete(
        @Suppress("UNUSED_PARAMETER") task: Task<Void>
    ) {
        Logger.debug("Google SignOut")
    }

    /**
     * A cancelled result returns silently; any other non-OK code or missing data counts as a
     * failure, which shows the toast and signs out of Google.
     */
    private fun handleGoogleLoginResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            return
        }

        if (result.resultCode != Activity.RESULT_OK) {
            Logger.instance.info("Googleサインインで失敗　ResultCode : ${result.resultCode}")
            onSnsLoginFailed()
            return
        }

        val data = result.data

        if (data == null) {
            Logger.instance.info("Googleサインインで失敗　getDataがnull")
            onSnsLoginFailed()
            return
        }

        val task = GoogleSignIn.getSignedInAccountFromIntent(data)

        try {
            // getResult throws ApiException when sign-in failed; a null ID token is passed on as
            // an empty string.
            val account = task.getResult(ApiException::class.java) as GoogleSignInAccount
            onGoogleLoginSuccess(account.idToken ?: "")
        }
        catch (e: ApiException) {
            Logger.instance.info("Google ApiExceptionエラー : $e")
            onSnsLoginFailed()
        }
    }

    /**
     * Unlike Google, any non-OK result code here, cancel included, shows the failure toast; a
     * cancel reported inside an OK result instead returns quietly.
     */
    private fun handleLineLoginResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            Logger.instance.info("LINEサインインで失敗　ResultCode ： ${result.resultCode}")
            AppUtils.showToast(requireActivity(), loginFailureMessageId)
            return
        }

        val data = result.data

        if (data == null) {
            Logger.instance.info("LINEサインインで失敗　getDataがnull")
            AppUtils.showToast(requireActivity(), loginFailureMessageId)
            return
        }

        val loginResult = LineLoginApi.getLoginResultFromIntent(data)
        when (loginResult.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                // A missing credential or access token is passed on as an empty string.
                onLineLoginSuccess(loginResult.lineCredential?.accessToken?.tokenString ?: "")
            }
            // User cancellation and authentication agent errors end without any message.
            LineApiResponseCode.CANCEL, LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> {
                return
            }
            else -> {
                Logger.instance.info(loginResult.errorData.toString())
                AppUtils.showToast(requireActivity(), loginFailureMessageId)
            }
        }
    }

    private fun onSnsLoginFailed() {
        AppUtils.showToast(requireActivity(), loginFailureMessageId)
        signOutOfGoogle()
    }

    /**
     * Logs out only when an access token is currently held.
     */
    protected fun logOutOfFacebook()
    {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
    }

    /**
     * Asks the host to swap fragments, which does nothing if the host is not a LoginActivity, then
     * listens for the result; missing bundle values become empty strings.
     */
    protected fun startAppleLogin() {
        (activity as? LoginActivity)?.replaceFragment()
        setFragmentResultListener("apple_login_result") { _, bundle ->
            val idToken = bundle.getString("id_token") ?: ""
            val firstName = bundle.getString("first_name") ?: ""
            val lastName = bundle.getString("last_name") ?: ""
            onAppleLoginSuccess(idToken, firstName, lastName)
        }
    }

    protected fun startGoogleLogin() {
        // The intent comes from the lazily built client, so the first call creates it.
        googleLoginLauncher.launch(googleSignInClient.signInIntent)
    }

    /**
     * Requests only the profile scope; any exception while building or launching the intent shows
     * the failure toast instead of propagating.
     */
    protected fun startLineLogin() {
        try {
            val intent = LineLoginApi.getLoginIntent(
                requireContext(),
                "YOUR_LINE_CHANNEL_ID",
                LineAuthenticationParams.Builder()
                    .scopes(listOf(Scope.PROFILE))
                    .build()
            )
            lineLoginLauncher.launch(intent)
        } catch (e: Exception) {
            Logger.instance.info("Line Intent エラー : $e")
            AppUtils.showToast(requireActivity(), loginFailureMessageId)
        }
    }

    /**
     * String resource id used for every failure toast in this class.
     */
    abstract val loginFailureMessageId: Int

    abstract fun onLineLoginSuccess(accessToken: String)

    abstract fun onGoogleLoginSuccess(idToken: String)

    abstract fun onFacebookLoginSuccess(userId: String, token: String)

    abstract fun onAppleLoginSuccess(idToken: String, firstName: String, lastName: String)

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    protected fun hideKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        @Suppress("DEPRECATION")
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * For Google it first signs out to clear the previous session; every login method then calls
     * CartTypes.prepare with the application.
     */
    protected fun startLogin(loginMethod: CartTypes.CartType) {
        if (loginMethod == CartTypes.CartType.GOOGLE) {
            signOutOfGoogle()
        }

        CartTypes.prepare(requireActivity().application)
    }
}
