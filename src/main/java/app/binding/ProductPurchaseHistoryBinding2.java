/*
 * Abstract data-binding base for the product purchase history screen. It exposes the toolbar and
 * holds the purchase info and click handler, which subclasses store through the two abstract
 * setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import jp.welvalin.tokyocalendarandroid.activity.ProductPurchaseHistoryActivity;
import jp.welvalin.tokyocalendarandroid.models.ProductPurchaseInfo;

public abstract class ProductPurchaseHistoryBinding2 extends androidx.databinding.ViewDataBinding {
    public final Toolbar toolbar;
    /**
     * Both slots stay null until the matching setter is called.
     */
    protected ProductPurchaseInfo mPurchaseInfo;
    protected ProductPurchaseHistoryActivity.ProductHistoryClickHandler mHandler;

    protected ProductPurchaseHistoryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    public abstract void setPurchaseInfo(ProductPurchaseInfo PurchaseInfo);
    public abstract void setHandler(ProductPurchaseHistoryActivity.ProductHistoryClickHandler Handler);

}
