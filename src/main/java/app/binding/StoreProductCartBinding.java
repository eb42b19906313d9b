/*
 * Abstract data-binding base for a store cart item. It exposes title and price text views and
 * holds protected slots for the cart and the cart item action listener, which a concrete subclass
 * binds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductSalesCartActivity;
import jp.welvalin.tokyocalendarandroid.models.StoreProductCart;

public abstract class StoreProductCartBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;
    public final TextView priceView;
    protected StoreRenewalProductSalesCartActivity.CartItemActions mListener;
    protected StoreProductCart mCart;

    protected StoreProductCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, TextView priceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.priceView = priceView;
    }
}
