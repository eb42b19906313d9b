/*
 * Runs the sign-in screen. Typed email and password go into LoginViewModel, and the buttons start
 * email, Google, LINE, Facebook or Apple login through the SocialLoginFragment base. Each
 * provider's success callback passes its token to the view model with a final false argument. The
 * view model answers through two flows collected for the view's lifetime: state sets the progress
 * indicator and field errors, and events save the cart type, retry a failed provider or close the
 * activity. logOutOfFacebook is called before any buttons are wired.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.article.LoginViewModel
import app.binding.FragmentSignInBinding
import app.support.AppUtils
import app.support.CartTypes
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SignInFragment : SocialLoginFragment(R.layout.fragment_sign_in) {
    private val viewModel: LoginViewModel by viewModels()

    companion object {
        fun newInstance() = SignInFragment()
    }

    override fun onResume() {
        // Moves focus to the root view on every resume, before the base class resumes.
        view?.requestFocus()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        logScreen(FirebaseAnalyticsScreen(Screen.SignIn))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSignInBinding.bind(view, null)

        logOutOfFacebook()

        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit sends the whole current text, so the view model always holds the
                // latest field content rather than a diff.
                viewModel.updateEmail(s.toString())
            }

        })
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.updatePassword(s.toString())
            }

        })
        binding.forgotText.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://signin-service.example/users/password/new?front=true"))
            startActivity(intent)
        }
        // The button named signUpButton submits email sign-in here, while nextButton and
        // backButton start Google and LINE login.
        binding.signUpButton.setOnClickListener {
            hideKeyboard(it)
            viewModel.signInWithEmail()
        }
        binding.nextButton.setOnClickListener {
            hideKeyboard(it)
            startGoogleLogin()
        }
        binding.backButton.setOnClickListener {
            hideKeyboard(it)
            startLineLogin()
        }
        // Ties the Facebook button to this fragment and the inherited callback manager, asking
        // only for the email permission.
        binding.facebookButton.apply {
            setFragment(this@SignInFragment)
            setPermissions("email")
            registerCallback(facebookCallbackManager, facebookCallback)
        }
        binding.loginButton.setOnClickListener {
            hideKeyboard(it)
            startAppleLogin()
        }

        // Both flows are collected in the view lifecycle scope, so collection ends when the view
        // is destroyed and the binding is not touched afterwards.
        viewModel.events.onEach(::handleEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.state.onEach { state ->
            binding.setProcessing(state.showProgress)
            // A null error id clears the field error. A non-null id is resolved as a string
            // resource.
            binding.emailLayout.error = state.emailError?.let { getString(it) }
            binding.passwordLayout.error = state.passwordError?.let { getString(it) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleEvent(event: LoginViewModel.Event) {
        when (event) {
            is LoginViewModel.Event.LoginSuccessEvent -> {
                // Stores the provider type for the signed-in user before asking the view model to
                // refresh the cart count for that same type.
                CartTypes.setUserCartType(event.type, event.user, requireActivity().application)
                viewModel.updateCartCount(event.type)
            }
            is LoginViewModel.Event.LoginFailedEvent -> {
                AppUtils.showToast(requireContext(), loginFailureMessageId)
                // After the toast, the same provider's login is started again via startLogin.
                startLogin(event.type)
            }
            is LoginViewModel.Event.FinishEvent -> {
                activity?.finish()
            }
            is LoginViewModel.Event.ShowAppleErrorDialogEvent -> {
                AppUtils.showAlert(requireActivity(), event.errorMessage)
                // Apple errors get an alert with the server message, and Apple login restarts.
                startLogin(CartTypes.CartType.APPLE)
            }
            // Sign-in never asks for a LINE registration or the sign-up mail.
            else -> Unit
        }
    }

    /**
     * Supplies the sign-in wording for the failure toast in handleEvent.
     */
    override val loginFailureMessageId: Int
        get() = R.string.error_sign_in_failure

    override fun onAppleLoginSuccess(idToken: String, firstName: String, lastName: String) {
        viewModel.signInWithApple(idToken, firstName, lastName, false)
    }

    override fun onFacebookLoginSuccess(userId: String, token: String) {
        viewModel.signInWithFacebook(userId, token, false)
    }

    override fun onGoogleLoginSuccess(idToken: String) {
        viewModel.signInWithGoogle(idToken, false)
    }

    override fun onLineLoginSuccess(accessToken: String) {
        viewModel.signInWithLine(accessToken, false)
    }
}
