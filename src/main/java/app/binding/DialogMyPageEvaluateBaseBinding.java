/*
 * Gives typed access to the LinearLayout root and three buttons of the dialog_my_page_evaluate
 * layout. The static inflate methods build that layout and return its binding. The three-argument
 * form forwards to the four-argument one, which lets the data binding library inflate the resource
 * and choose the binding class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class DialogMyPageEvaluateBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button cancelButton;

    protected DialogMyPageEvaluateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , Button button1
        , Button button2
        , Button cancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.button1 = button1;
        this.button2 = button2;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static DialogMyPageEvaluateBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static DialogMyPageEvaluateBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when the binding that the library creates for this layout is this
        // type or a subclass of it.
        return (DialogMyPageEvaluateBaseBinding)inflateInternal(inflater, R.layout.dialog_my_page_evaluate, root, attachToRoot, bindingComponent);
    }
}
