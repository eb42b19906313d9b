/*
 * Abstract binding for a product card holding a CardView and a StaticGridView, whose variables are
 * a Product, a ProductGridItem callback and a max-lines count.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.binding2.ProductGridAdapter;
import jp.welvalin.tokyocalendarandroid.models.Product;
import jp.welvalin.tokyocalendarandroid.view.StaticGridView;

/**
 * Declares no bind or inflate helpers. Its three variables are protected fields, set through the
 * abstract setters.
 */
public abstract class ProductGridCardBinding extends ViewDataBinding {

    protected ProductGridAdapter.ProductGridItem mCallback;
    protected Product mProduct;
    /**
     * Primitive int, so it reads 0 until assigned.
     */
    protected int mMaxLines;
    public final CardView cardView;
    public final StaticGridView gridView;
    /**
     * Protected, so only a subclass can create an instance; cardView and gridView are fixed here
     * for the binding's lifetime.
     */
    protected ProductGridCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , StaticGridView gridView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.gridView = gridView;
    }

    public abstract void setProduct(Product product);

    public abstract void setCallback(ProductGridAdapter.ProductGridItem callback);

    public abstract void setMaxLines(int maxLines);

}
