/*
 * Shows a sign-in prompt as an AnalyticsBottomSheet with a rounded dialog theme. onCreateView
 * inflates the layout and wires three controls. The icon closes the sheet, the positive button
 * starts LoginActivity through createIntent with the flag true, and the negative button does the
 * same with false. Both launch helpers dismiss the sheet after starting the activity.
 */
package app.evrara;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.SignInDialogBinding;

import app.home.AnalyticsBottomSheet;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.LoginActivity;

public final class LoginPromptDialogFragment extends AnalyticsBottomSheet {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final LoginPromptDialogFragment newInstance() {
            return new LoginPromptDialogFragment();
        }
    }

    private static void openLogin(LoginPromptDialogFragment loginPromptDialogFragment, View view) {
        LoginActivity.Companion companion = LoginActivity.Companion;
        Context context = loginPromptDialogFragment.requireContext();
        // The false flag is the only difference from openSignUp.
        loginPromptDialogFragment.startActivity(companion.createIntent(context, false));
        // Dismissed after the launch, so the prompt does not stay open when the user returns.
        loginPromptDialogFragment.dismiss();
    }

    private static void onDismissClick(LoginPromptDialogFragment loginPromptDialogFragment, View view) {
        loginPromptDialogFragment.dismiss();
    }

    private static void openSignUp(LoginPromptDialogFragment loginPromptDialogFragment, View view) {
        LoginActivity.Companion companion = LoginActivity.Companion;
        Context context = loginPromptDialogFragment.requireContext();
        loginPromptDialogFragment.startActivity(companion.createIntent(context, true));
        loginPromptDialogFragment.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated against the container but not attached to it; the returned root is added by the
        // fragment machinery.
        SignInDialogBinding inflate = SignInDialogBinding.inflate(layoutInflater, viewGroup, false);
        inflate.iconView.setOnClickListener(view -> onDismissClick(this, view));
        inflate.positiveButton.setOnClickListener(view -> openSignUp(this, view));
        inflate.negativeButton.setOnClickListener(view -> openLogin(this, view));
        View root = inflate.getRoot();
        return root;
    }

    @Override
    public int getTheme() {
        return R.style.Rs_Dialog_Round;
    }

    /** Static form of Companion.newInstance for Kotlin callers. */
    public static LoginPromptDialogFragment newInstance() {
        return Companion.newInstance();
    }
}
