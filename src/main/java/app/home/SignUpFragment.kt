package app.home

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.article.LoginViewModel
import app.binding.SignUpBinding
import app.support.AppUtils
import app.support.CartTypes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.TermsWebViewActivity
import jp.welvalin.tokyocalendarandroid.activity.WebViewActivity
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("MagicNumber")
class SignUpFragment : SocialLoginFragment(R.layout.fragment_sign_up) {
    private val viewModel: LoginViewModel by viewModels()

    /**
     * The text is rebuilt on every read and is read once per view creation. Both link phrases must
     * occur inside basicText: if either is missing, indexOf returns -1 and setSpan throws. Both
     * spans use the same gold colour.
     */
    private val termsText: SpannableStringBuilder
        get() {
            val basicText = getString(R.string.title_agree_to_terms)
            val termText = getString(R.string.title_member_term)
            val policyText = getString(R.string.title_about_privacy_policy)
            val ssb = SpannableStringBuilder(basicText)
            // The member-terms phrase opens its page in an outside browser through ACTION_VIEW.
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.service-site.example/terms.web.ja.html"))
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.buttonBackGold)
                }
            }, basicText.indexOf(termText), basicText.indexOf(termText) + termText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The privacy-policy phrase opens in-app through TermsWebViewActivity with the SERVICE
            // page type.
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = TermsWebViewActivity.createIntent(requireContext(), TermsWebViewActivity.ViewPageType.SERVICE)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.buttonBackGold)
                }
            }, basicText.indexOf(policyText), basicText.indexOf(policyText) + policyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Both spans are SPAN_EXCLUSIVE_EXCLUSIVE, so text typed next to a phrase would not
            // join its link.
            return ssb
        }

    /**
     * The base class can use this id. handleEvent uses it for the toast when login fails.
     */
    override val loginFailureMessageId: Int
        get() = R.string.error_sign_up_failure

    companion object {
        fun newInstance(): SignUpFragment {
            return SignUpFragment()
        }
    }

    /**
     * Each social success callback passes its provider's credentials to the fragment-scoped view
     * model. All four callbacks pass the same last argument, true.
     */
    override fun onFacebookLoginSuccess(userId: String, token: String) {
        viewModel.signInWithFacebook(userId, token, true)
    }

    override fun onAppleLoginSuccess(idToken: String, firstName: String, lastName: String) {
        viewModel.signInWithApple(idToken, firstName, lastName, true)
    }

    override fun onGoogleLoginSuccess(idToken: String) {
        viewModel.signInWithGoogle(idToken, true)
    }

    override fun onLineLoginSuccess(accessToken: String) {
        viewModel.signInWithLine(accessToken, true)
    }

    override fun onResume() {
        view?.requestFocus()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        logScreen(FirebaseAnalyticsScreen(Screen.SignUp))
    }

    /**
     * Everything created here is tied to this view. The flows below run in
     * viewLifecycleOwner.lifecycleScope, so they stop when the view is destroyed and never touch a
     * stale binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SignUpBinding.bind(view)

        logOutOfFacebook()

        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
        binding.messageView.apply {
            text = termsText
            // Without LinkMovementMethod, the ClickableSpans in termsText would draw but never get
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every keystroke sends the whole current text to the view model. If s were null,
            // Kotlin's toString would send the string "null".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.updateEmail(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.loginButton.setOnClickListener(this::onEmailSignUpClicked)
        binding.googleLoginButton.setOnClickListener(this::onGoogleSignUpClicked)
        binding.lineLoginButton.setOnClickListener(this::onLineSignUpClicked)
        // The Facebook button sends its result into this fragment. It requests only the "email"
        // permission and passes results through the base class's facebookCallbackManager and
        // facebookCallback.
        binding.facebookLoginButton.apply {
            setFragment(this@SignUpFragment)
            setPermissions("email")
            registerCallback(facebookCallbackManager, facebookCallback)
        }
        // signUpButton starts the Apple flow, not the email one.
        binding.signUpButton.setOnClickListener(this::onAppleSignUpClicked)

        viewModel.events
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Each state emission updates the spinner and the email error. A null emailError sets the
        // error to null, which clears any message shown before.
        viewModel.state
            .onEach {
                binding.setLoading(it.showProgress)
                binding.emailLayout.error = it.emailError?.let { stringRes -> getString(stringRes) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleEvent(event: LoginViewModel.Event) {
        when (event) {
            is LoginViewModel.Event.FinishEvent -> {
                // Only GOOGLE, FACEBOOK and APPLE open the member edit page before the activity
                // closes. Any other finish type closes the activity and opens nothing.
                if (event.type == CartTypes.CartType.GOOGLE ||
                    event.type == CartTypes.CartType.FACEBOOK ||
                    event.type == CartTypes.CartType.APPLE
                ) {
                    startActivity(
                        Intent(requireContext(), WebViewActivity::class.java)
                            .putExtra(
                                getString(R.string.title_web_view_extra),
                                "https://www.service-site.example/members/users/0/edit"
                            )
                    )
                }
                activity?.finish()
            }
            is LoginViewModel.Event.LoginFailedEvent -> {
                // After the toast, startLogin reruns the login for the provider that failed, so
                // the user is prompted again without leaving the screen.
                AppUtils.showToast(requireContext(), loginFailureMessageId)
                startLogin(event.type)
            }

            // This event carries no data, so the branch matches the single object rather than
            // using an "is" check. Closing happens only when OK is pressed, through
            // onDialogOkClicked.
            LoginViewModel.Event.ShowEmailSendDialogEvent -> {
                MaterialAlertDialogBuilder(requireActivity(), R.style.AppThemeMaterial_Dialog_Alert)
                    .setMessage(getString(R.string.message_user_regist))
                    .setPositiveButton(R.string.dialog_button_ok, this::onDialogOkClicked)
                    .show()
            }

            is LoginViewModel.Event.LoginSuccessEvent -> {
                // The user is saved before updateCartCount is called with the same type. The count
                // update then runs after the user is stored.
                CartTypes.saveUser(event.type, event.user, requireActivity().application)
                viewModel.updateCartCount(event.type)
            }
            is LoginViewModel.Event.RegisterLineEvent -> {
                // The LINE user's app token goes into the page's query string. The activity then
                // finishes, so Back does not return to sign-up.
                startActivity(
                    Intent(requireContext(), WebViewActivity::class.java)
                        .putExtra(
                            getString(R.string.title_web_view_extra),
                            "https://www.service-site.example/line_connect/render_sign_up_confirm?app_token=${event.userAppToken}"
                        )
                )
                requireActivity().finish()
            }
            is LoginViewModel.Event.ShowAppleErrorDialogEvent -> {
                // The view model's error text is shown, then the Apple login starts again.
                AppUtils.showAlert(requireActivity(), event.errorMessage)
                startLogin(CartTypes.CartType.APPLE)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDialogOkClicked(dialog: DialogInterface, id: Int) {
        activity?.finish()
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().finish()
    }

    /**
     * Each button handler hides the keyboard before it starts its flow. The email path sends no
     * text here, because the view model already holds the address from onTextChanged.
     */
    private fun onEmailSignUpClicked(view: View) {
        hideKeyboard(view)
        viewModel.signUpWithEmail()
    }

    private fun onGoogleSignUpClicked(view: View) {
        hideKeyboard(view)
        startGoogleLogin()
    }

    private fun onLineSignUpClicked(view: View) {
        hideKeyboard(view)
        startLineLogin()
    }

    private fun onAppleSignUpClicked(view: View) {
        hideKeyboard(view)
        startAppleLogin()
    }
}
