/*
 * Gives typed access to the product image of the item_article_part_paid_product layout and takes
 * one string variable, the product name, through the abstract setProductName. The static inflate
 * methods build the layout through the data binding library and return it as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PaidProductBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView productImage;

    protected PaidProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView productImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
    }
    public abstract void setProductName(@Nullable String productName);

    @NonNull
    public static PaidProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static PaidProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PaidProductBinding)inflateInternal(inflater, R.layout.item_article_part_paid_product, root, attachToRoot, bindingComponent);
    }

    /**
     * Starts null, and nothing shown here writes it, so it holds a name only after code with
     * protected access stores one.
     */
    @Nullable
    protected String productName;
}
