/*
 * Abstract data-binding base for the sign-up screen. The constructor stores the message text, the
 * e-mail input and its layout, the sign-up and login buttons, three social login buttons, a
 * progress container, a scroll view and a toolbar. An inflated view is attached through the static
 * bind methods, and a subclass implements setLoading to bind the loading flag.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.welvalin.tokyocalendarandroid.R;

// fragment_sign_up.xml
public abstract class SignUpBinding extends androidx.databinding.ViewDataBinding {

    public final TextView messageView;
    public final MaterialButton signUpButton;
    public final TextInputEditText emailInput;
    public final MaterialButton loginButton;
    public final LinearLayout container;
    public final TextInputLayout emailLayout;
    public final LoginButton facebookLoginButton;
    public final MaterialButton googleLoginButton;
    public final MaterialButton lineLoginButton;
    public final FrameLayout progressContainer;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    /**
     * A primitive flag, so loading starts as false until setLoading is called.
     */
    protected boolean loading;

    /**
     * The twelve view parameters are stored in the same order as the fields.
     */
    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageView, MaterialButton signUpButton, TextInputEditText emailInput
        , MaterialButton loginButton, LinearLayout container, TextInputLayout emailLayout
        , LoginButton facebookLoginButton, MaterialButton googleLoginButton, MaterialButton lineLoginButton
        , FrameLayout progressContainer, ScrollView scrollView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.signUpButton = signUpButton;
        this.emailInput = emailInput;
        this.loginButton = loginButton;
        this.container = container;
        this.emailLayout = emailLayout;
        this.facebookLoginButton = facebookLoginButton;
        this.googleLoginButton = googleLoginButton;
        this.lineLoginButton = lineLoginButton;
        this.progressContainer = progressContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    // Binds an already inflated view of this layout with the default binding component.
    public static SignUpBinding bind(View root) {
        // The looked-up default component is passed as the component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds root against the fragment_sign_up layout id with the given component and casts the
     * result; the one-argument form supplies the default component.
     */
    public static SignUpBinding bind(View root, Object component) {
        return (SignUpBinding)bind(component, root, R.layout.fragment_sign_up);
    }

    public abstract void setLoading(boolean Loading);

}
