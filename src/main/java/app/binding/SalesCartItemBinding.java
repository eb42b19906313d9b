/*
 * Declares an abstract data-binding base for one cart item row. It holds final references to the
 * row layout, two buttons, the product image and the name and price texts, plus protected fields
 * for the item and its actions listener. It declares no inflate method or setter of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductSalesCartActivity;
import jp.welvalin.tokyocalendarandroid.models.StoreProductCart;

public abstract class SalesCartItemBinding extends ViewDataBinding {

    public final RelativeLayout root;

    public final Button cartButton;

    public final ImageView productImage;

    public final TextView nameText;

    public final TextView priceText;

    public final Button removeButton;

    /**
     * Neither listener nor product is assigned in this class, so both start null.
     */
    protected StoreRenewalProductSalesCartActivity.CartItemActions listener;

    protected StoreProductCart product;

    protected SalesCartItemBinding(Object obj, View view, int i, RelativeLayout relativeLayout, Button button, ImageView imageView, TextView textView, TextView textView2, Button button2) {
        super(obj, view, i);
        this.root = relativeLayout;
        this.cartButton = button;
        this.productImage = imageView;
        this.nameText = textView;
        this.priceText = textView2;
        this.removeButton = button2;
    }
}
