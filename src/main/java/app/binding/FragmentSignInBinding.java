/*
 * Declares the binding for the sign-in screen. It holds the email and password inputs with their
 * layouts, the error and forgot-password texts, four material buttons, a Facebook login button,
 * the toolbar and a progress overlay. A subclass constructor supplies the views once. The only
 * variable is the processing flag, which setProcessing is declared to set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class FragmentSignInBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton loginButton;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final MaterialButton signUpButton;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final LoginButton facebookButton;
    @NonNull
    public final TextView forgotText;
    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout progressLayout;
    /**
     * Defaults to false until the subclass's setProcessing changes it.
     */
    protected boolean isProcessing;

    /**
     * Mapping by argument: materialButton is loginButton, materialButton2 signUpButton,
     * materialButton3 nextButton and materialButton4 backButton. textInputEditText is
     * passwordInput but textInputEditText2 is emailInput. textInputLayout is emailLayout but
     * textInputLayout2 is passwordLayout. Passing views in another order puts same-typed views
     * into the wrong fields without any error.
     */
    protected FragmentSignInBinding(Object obj, View view, int i,
            MaterialButton materialButton,
            TextView textView,
            TextInputEditText textInputEditText,
            MaterialButton materialButton2,
            TextInputLayout textInputLayout,
            LoginButton loginButton,
            TextView textView2,
            MaterialButton materialButton3,
            MaterialButton materialButton4,
            TextInputEditText textInputEditText2,
            TextInputLayout textInputLayout2,
            FrameLayout frameLayout,
            Toolbar toolbar) {
        super(obj, view, i);
        this.loginButton = materialButton;
        this.errorText = textView;
        this.passwordInput = textInputEditText;
        this.signUpButton = materialButton2;
        this.emailLayout = textInputLayout;
        this.facebookButton = loginButton;
        this.forgotText = textView2;
        this.nextButton = materialButton3;
        this.backButton = materialButton4;
        this.emailInput = textInputEditText2;
        this.passwordLayout = textInputLayout2;
        this.toolbar = toolbar;
        this.progressLayout = frameLayout;
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull View view) {
        // Binds the given view with a null component, the same as the two-argument bind. The
        // fetched default component is discarded.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FragmentSignInBinding bind(@NonNull View v, @Nullable Object dataBindingComponent) {
        // Works only on a view inflated from fragment_sign_in, because the cast relies on the
        // library returning this layout's binding class.
        return (FragmentSignInBinding) bind(dataBindingComponent, v, R.layout.fragment_sign_in);
    }

    public abstract void setProcessing(boolean z);
}
