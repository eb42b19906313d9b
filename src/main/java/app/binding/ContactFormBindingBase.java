/*
 * Declares the contact form binding type. It holds final references to the form's views and to the
 * nested binding of the included footer, each filled once by the subclass constructor. Its static
 * factories either inflate activity_inquiry or attach to a tree that is already inflated. The
 * factories without a component argument use the library's default binding component, and the
 * others pass the given one through.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import jp.welvalin.tokyocalendarandroid.view.CustomEditText;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Base binding for activity_inquiry, the contact form: name, e-mail and message inputs with their
 * layouts, the included policy footer, the attention text, the submit button and the toolbar.
 */
public abstract class ContactFormBindingBase extends ViewDataBinding {

    @NonNull
    public final TextInputEditText messageInput;
    @NonNull
    public final CustomEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final CustomEditText firstNameInput;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final CustomEditText lastNameInput;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final LinearLayout formLayout;
    /**
     * A nested binding for the included footer layout, not a view; the footer's own views are
     * reached through it.
     */
    @NonNull
    public final TitleSubtitleBinding footer;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView attentionText;
    @NonNull
    public final Toolbar toolBar;

    /**
     * Subclasses pass the found views in this fixed parameter order. _localFieldCount is forwarded
     * to ViewDataBinding as the number of observable fields it tracks for this binding.
     */
    protected ContactFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText messageInput
        , CustomEditText emailInput
        , TextInputLayout emailLayout
        , CustomEditText firstNameInput
        , TextInputLayout firstNameLayout
        , CustomEditText lastNameInput
        , TextInputLayout lastNameLayout
        , LinearLayout formLayout
        , TitleSubtitleBinding footer
        , Button submitButton
        , TextView attentionText
        , Toolbar toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageInput = messageInput;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.formLayout = formLayout;
        this.footer = footer;
        this.submitButton = submitButton;
        this.attentionText = attentionText;
        this.toolBar = toolBar;
    }

    @NonNull
    public static ContactFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactFormBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding the library makes for activity_inquiry is of this
        // type. When attachToRoot is true and root is non-null, the inflated tree is added to
        // root.
        return (ContactFormBindingBase) inflateInternal(inflater, R.layout.activity_inquiry, root, attachToRoot, component);
    }

    @NonNull
    public static ContactFormBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactFormBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_inquiry; view must be that layout's root for
        // the returned binding to match.
        return (ContactFormBindingBase) bind(component, view, R.layout.activity_inquiry);
    }
}
