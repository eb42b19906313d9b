/*
 * Hosts the sign-in flow in one fragment container. onCreate shows SignInFragment or
 * SignUpFragment, depending on the boolean extra written by createIntent. replaceFragment swaps in
 * AppleSignInFragment and adds a back-stack entry.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import jp.welvalin.tokyocalendarandroid.R;

import app.home.AppleSignInFragment;
import app.home.SignInFragment;
import app.home.SignUpFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    private static final String EXTRA_IS_SIGN_IN = "extra_is_sign_in";

    public LoginActivity() {
        // BaseActivity receives the layout id; fragment_container_view must be in that layout for
        // the transactions below.
        super(R.layout.activity_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so SignUpFragment is the default; this replace runs on
        // every onCreate, re-creation included.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_view,
                        getIntent().getBooleanExtra(EXTRA_IS_SIGN_IN, false)
                                ? SignInFragment.Companion.newInstance()
                                : SignUpFragment.Companion.newInstance())
                .commit();
    }

    /**
     * The back-stack entry lets back return to the sign-in or sign-up fragment that was replaced.
     */
    public final void replaceFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_view, new AppleSignInFragment())
                .addToBackStack(null)
                .commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Context context, boolean isSignIn) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra(LoginActivity.EXTRA_IS_SIGN_IN, isSignIn);
            return intent;
        }
    }
}
