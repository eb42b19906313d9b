/*
 * Declares the cart screen binding. It holds final references to a toolbar and four layouts, set
 * once by a subclass constructor, plus a cart list and a callback held as binding variables. Only
 * setCartProducts is exposed as a setter here; the callback field has none.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductSalesCartActivity;
import jp.welvalin.tokyocalendarandroid.models.StoreProductCartsList;

public abstract class ActivityStoreRenewalCartBinding extends ViewDataBinding {
    @Nullable
    public final RelativeLayout bottomLayout;
    @Nullable
    public final LinearLayout footerLayout;
    @Nullable
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;

    @Nullable
    protected StoreProductCartsList cartProducts;

    protected StoreRenewalProductSalesCartActivity.CartItemActions callback;

    /**
     * Mapping by argument: linearLayout is rootLayout, relativeLayout is contentLayout,
     * linearLayout2 is footerLayout and relativeLayout2 is bottomLayout.
     */
    protected ActivityStoreRenewalCartBinding(Object obj, View view, int i,
            LinearLayout linearLayout,
            RelativeLayout relativeLayout,
            LinearLayout linearLayout2,
            RelativeLayout relativeLayout2, Toolbar toolbar) {
        super(obj, view, i);
        this.footerLayout = linearLayout2;
        this.bottomLayout = relativeLayout2;
        this.rootLayout = linearLayout;

        this.contentLayout = relativeLayout;
        this.toolbar = toolbar;
    }

    public abstract void setCartProducts(@Nullable StoreProductCartsList storeProductCartsList);
}
