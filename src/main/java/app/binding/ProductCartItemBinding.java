/*
 * Abstract binding for a cart row with product image, name, price and quantity views, and a
 * ProductCartItem variable named item that starts null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.models.ProductCartItem;

public abstract class ProductCartItemBinding extends ViewDataBinding {
    public final TextView nameText;

    public final TextView priceText;

    public final ImageView productImage;

    public final TextView quantityText;

    protected ProductCartItem item;

    /**
     * The name and price arguments are kept in nameText and priceText; the other two keep their
     * names.
     */
    protected ProductCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView productImage, TextView name, TextView price, TextView quantityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.nameText = name;
        this.priceText = price;
        this.quantityText = quantityText;
    }
}
