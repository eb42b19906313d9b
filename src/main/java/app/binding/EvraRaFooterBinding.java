/*
 * Gives typed access to three text views of the item_coin_purchase_footer layout: labelText,
 * priceText and noteText. The static inflate methods create the layout and return its binding. The
 * three-argument inflate delegates to the four-argument one, which asks the data binding library
 * to inflate the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class EvraRaFooterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView noteText;

    protected EvraRaFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , TextView priceText
        , TextView noteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.priceText = priceText;
        this.noteText = noteText;
    }

    @NonNull
    public static EvraRaFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static EvraRaFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root;
        // otherwise root only supplies layout parameters.
        return (EvraRaFooterBinding)inflateInternal(inflater, R.layout.item_coin_purchase_footer, root, attachToRoot, bindingComponent);
    }
}
