/*
 * Binds a Product and a click handler to a card holding a thumbnail and a title. Bit 0x1 tracks
 * the product, bit 0x2 the handler and bit 0x4 a full invalidation. Image and title refresh under
 * mask 0x5, while the card's click listener is attached only under 0x4. Clicks go through a
 * ClickDispatcher created with this binding and id 1 into onClick, which reads the current product
 * and handler at tap time. For this reason, changing only the handler needs no view update.
 */
package app.binding;

import android.view.View;

public class ProductItemBinding3 extends ProductItemBinding2 implements app.callback.ClickDispatcher.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    /**
     * The container and card are held only here, taken from slots 0 and 1.
     */
    private final android.widget.LinearLayout container;
    private final androidx.cardview.widget.CardView cardView;
    /**
     * A single listener instance, created once in the constructor and reused for every full bind.
     */
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1;
    public ProductItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ProductItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.thumbnail.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The dispatcher is built before invalidateAll so that it already exists when the first
        // full pass attaches it to the card.
        this.clickListener = new app.callback.ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that re-attaches the click listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 53 and 60 select the product and the handler; any other id returns false.
            if (53 == variableId) {
                setProduct((jp.welvalin.tokyocalendarandroid.models.Product) variable);
            }
            else if (60 == variableId) {
                setHandler((app.binding2.FeatureProductAdapter.ProductItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setProduct(jp.welvalin.tokyocalendarandroid.models.Product Product) {
        this.product = Product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setHandler(app.binding2.FeatureProductAdapter.ProductItemViewModel handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings. It still makes hasPendingBindings
            // true, and the new handler takes effect on the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.welvalin.tokyocalendarandroid.models.Product product = this.product;
        java.lang.String productTitle = null;
        java.lang.String productThumbnailImagePath = null;

        // 0x5 = 0x1 | 0x4. A null product leaves the title and image path null, and those nulls
        // are passed to the adapters.
        if ((dirtyFlags & 0x5L) != 0) {



                if (product != null) {
                    // read product.title
                    productTitle = product.getTitle();
                    // read product.thumbnailImagePath
                    productThumbnailImagePath = product.getThumbnailImagePath();
                }
        }
        // Only a full invalidation sets the listener; a product or handler change alone does not
        // reassign it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.widget.ImageView value = this.thumbnail;
            // The thumbnail path goes through setImage320x450, and the title is set as plain text.
            app.binding2.BindingAdapters.setImage320x450(value, productThumbnailImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productTitle);
        }
    }

    @Override
    public final void onClick(int id, android.view.View view) {
        // Fields are read at click time, so the latest setProduct and setHandler values apply. A
        // null handler makes the tap do nothing, while a null product is passed as is.
        jp.welvalin.tokyocalendarandroid.models.Product product = this.product;
        app.binding2.FeatureProductAdapter.ProductItemViewModel handler = this.handler;
        if (handler != null) {
            handler.onProductClick(product);
        }
    }
}
