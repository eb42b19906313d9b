/*
 * Runs Sign in with Apple inside a WebView and hands the outcome to whichever fragment listens for
 * the "apple_login_result" key. onCreateView builds the authorize request with this instance's
 * random state and loads it. When the redirect page finishes loading, it calls that page's
 * AndroidHookJSMethod, and page scripts can reach the bridge exposed as "Android". The bridge's
 * signInWithApple compares the returned state with the one sent, reads an optional name from the
 * user JSON, and posts the fragment result. It then leaves the screen through a back press posted
 * to the main thread.
 */
package app.home;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import kotlin.TuplesKt;

import app.support.AppUtils;
import app.support.Logger;

import java.util.Objects;
import java.util.UUID;

import jp.welvalin.tokyocalendarandroid.R;

import org.json.JSONException;
import org.json.JSONObject;

final public class AppleSignInFragment extends Fragment {

    public static final AppleSignInFragmentCompanion COMPANION = new AppleSignInFragmentCompanion();

    /**
     * A new random value for each fragment instance. It is sent as the state parameter and
     * compared in signInWithApple, so a reply carrying any other value is treated as a failure.
     */
    private final String state = UUID.randomUUID().toString();

    /**
     * JavascriptInterface methods run on a WebView background thread, not the UI thread, so the
     * back navigation is posted through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * WebViewで開始する
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(this.requireContext());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.debug("onPageFinished: " + url);
                // Only the redirect page gets the hook. The match is exact, so the same page with
                // a query string or a trailing slash would not trigger it.
                if (Objects.equals(url, "https://redirect.example/apple_connect/android_redirect")) {
                    // Runs the page's own function through a javascript: URL. This only works
                    // because JavaScript is enabled below, before any page loads.
                    webView.loadUrl("javascript:AndroidHookJSMethod()");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.debug("onPageStarted: " + url);
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Exposes the bridge to page scripts as window.Android, so a page can call
        // Android.signInWithApple(state, user, idToken).
        webView.addJavascriptInterface(new AppleSignInBridge(), "Android");
        // Appleのサインイン画面へ遷移する
        String url = Uri.parse("https://appleid.apple.com/auth/authorize")
            .buildUpon()
            .appendQueryParameter("response_type", "code id_token")
            .appendQueryParameter("client_id", "YOUR_APPLE_CLIENT_ID")
            .appendQueryParameter("redirect_uri", "https://redirect.example/apple_connect/android_redirect")
            .appendQueryParameter("state", state)
            .appendQueryParameter("response_mode", "form_post")
            .appendQueryParameter("scope", "name email")
            .build()
            .toString();
        // With response_mode form_post, Apple posts the result fields to the redirect URI. The
        // page loaded there is the one hooked in onPageFinished.
        webView.loadUrl(url);
        return webView;
    }


    public static final class AppleSignInFragmentCompanion {
        private AppleSignInFragmentCompanion() {
        }
    }


    public final class AppleSignInBridge {

        /**
         * Static helper so the posted Runnable can navigate with the outer fragment.
         * requireActivity throws if the fragment is detached by the time the Runnable runs.
         */
        private static void goBack(AppleSignInFragment afg) {
            afg.requireActivity().onBackPressed();
        }

        /**
         * WebView(サインイン画面)からサインインした結果として呼ばれます
         */
        @JavascriptInterface
        public final void signInWithApple(
            String returned_state,
            String user,
            String id_token) throws JSONException {
            // Names stay empty when user is empty, so the result always carries both name keys.
            String firstName = "";
            String lastName = "";
            Logger.debug("call signInWithApple(): status=" + returned_state + ", user=" + user + ", id_token=***");
            // Objects.equals keeps a null returned_state from throwing. Any mismatch, null
            // included, ends in the toast branch.
            if (Objects.equals(returned_state, AppleSignInFragment.this.state)) {
                // A matching state with an empty token returns at once: no result, no toast and no
                // back press, so the WebView stays open.
                if (id_token.length() == 0) {
                    return;
                }
                // The expected shape is, for example, {"name":{"firstName":"A","lastName":"B"}}.
                // getString throws JSONException, which this method declares, if either key is
                // absent.
                if (user.length() > 0) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(user);
                    } catch (JSONException jse) {
                        jse.printStackTrace();
                    }
                    JSONObject al = json.getJSONObject("name");
                    firstName = al.getString("firstName");
                    lastName = al.getString("lastName");
                }
                Logger.debug("firstName=" + firstName + ", lastName=" + lastName);
                // Listeners for apple_login_result receive id_token, first_name and last_name.
                // Empty names mean no user JSON came back.
                FragmentKt.setFragmentResult(AppleSignInFragment.this, "apple_login_result", BundleKt.bundleOf(TuplesKt.to("id_token", id_token), TuplesKt.to("first_name", firstName), TuplesKt.to("last_name", lastName)));
            } else {
                AppUtils.INSTANCE.showToast(AppleSignInFragment.this.requireActivity(), R.string.error_sign_in_failure);
            }
            // Both the success path and the mismatch path reach this point; posting moves the back
            // press onto the main thread.
            AppleSignInFragment.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppleSignInFragment.AppleSignInBridge.goBack(AppleSignInFragment.this);
                }
            });
        }
    }
}
