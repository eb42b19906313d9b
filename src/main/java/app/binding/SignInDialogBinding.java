/*
 * Holds the views of the sign-in dialog and inflates its layout. Those views are the title, icon,
 * divider and the positive and negative buttons. It declares no bound values, so callers set texts
 * and click listeners on the public view fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class SignInDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;

    /**
     * Stores each view passed in by inflateInternal; the three leading arguments go to
     * ViewDataBinding unchanged.
     */
    protected SignInDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView iconView, View divider, MaterialButton positiveButton, MaterialButton negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.divider = divider;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }


    @NonNull
    public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates dialog_sign_in; when attachToRoot is false, root only supplies layout parameters
     * and does not receive the view.
     */
    @NonNull
    public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SignInDialogBinding>inflateInternal(inflater, R.layout.dialog_sign_in, root, attachToRoot, component);
    }

}
