/*
 * Base binding for a product SKU row: it holds the container LinearLayout and title TextView that
 * a concrete subclass passes in, plus protected selection-handler and product variables for that
 * subclass to bind.
 */
package app.binding;

import android.view.View;

public abstract class ProductSkuBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout container;

    public final android.widget.TextView title;

    // variables
    protected jp.welvalin.tokyocalendarandroid.activity.ProductSalesSkuActivity.SkuSelectionHandler viewModel;
    protected jp.welvalin.tokyocalendarandroid.models.ProductSku product;


    protected ProductSkuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }

}
