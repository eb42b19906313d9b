/*
 * Binds a product, a click callback and a description line limit onto a product card: thumbnail,
 * title, description, price, a cart row, a detail row and a label grid. Setters store the value,
 * set a dirty bit and request a rebind. executeBindings then writes only the views tied to the
 * bits that are set. Three click listeners built in the constructor lead to onClick with ids 1 to
 * 3. onClick reads the current product and callback at click time, so a changed callback needs no
 * view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import app.binding2.ProductGridAdapter;
import app.callback.ClickDispatcher;

import jp.welvalin.tokyocalendarandroid.models.Product;
import jp.welvalin.tokyocalendarandroid.view.StaticGridView;

public class ProductItemBinding extends ProductGridCardBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 product, 0x2 callback, 0x4 maxLines, 0x8 all. The field starts fully set until
     * invalidateAll in the constructor leaves only 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ImageView thumbnailView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final LinearLayout cartLayout;
    @NonNull
    private final LinearLayout detailLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mTitleClickListener;
    @Nullable
    private final View.OnClickListener mCartClickListener;
    @Nullable
    private final View.OnClickListener mDetailClickListener;

    public ProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots: index 0 card, 1 thumbnail, 2 label grid, 3 title, 4
        // description, 5 price, 6 cart row, 7 detail row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (StaticGridView) bindings[2]);
        this.cardView.setTag(null);
        this.gridView.setTag(null);
        this.thumbnailView = (ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag(null);

        this.cartLayout = (LinearLayout) bindings[6];
        this.cartLayout.setTag(null);
        this.detailLayout = (LinearLayout) bindings[7];
        this.detailLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mDetailClickListener = new ClickDispatcher(this, 3);
        this.mTitleClickListener = new ClickDispatcher(this, 1);
        this.mCartClickListener = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask executeBindings tests (0x8, 0x9, 0xc), so the next pass
            // attaches the listeners and writes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // For id 37, a null value throws NullPointerException when it is unboxed into setMaxLines'
        // int parameter. A value of the wrong type throws ClassCastException.
        if (131 == variableId) {
            setProduct((Product) value);
        } else if (60 == variableId) {
            setCallback((ProductGridAdapter.ProductGridItem) value);
        } else if (37 == variableId) {
            setMaxLines((Integer) value);
        } else {
            return false;
        }
        return true;
    }

    public void setMaxLines(int maxLines) {
        this.mMaxLines = maxLines;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * executeBindings never tests the callback's bit on its own. onClick reads mCallback directly,
     * so a new callback takes effect on the next click.
     */
    public void setCallback(@Nullable ProductGridAdapter.ProductGridItem callback) {
        this.mCallback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int flag, View view) {
        // Cases 1 and 3 both call onItemClick, and case 2 calls onCartClick. With no callback the
        // click is dropped. The product passed along may be null.
        switch (flag) {
            case 1: {
                Product product = mProduct;
                ProductGridAdapter.ProductGridItem callback = mCallback;
                if (callback != null) {
                    callback.onItemClick(product);
                }
                break;
            }
            case 2: {
                Product product = mProduct;
                ProductGridAdapter.ProductGridItem callback = mCallback;
                if (callback != null) {
                    callback.onCartClick(product);
                }
                break;
            }
            case 3: {
                Product product = mProduct;
                ProductGridAdapter.ProductGridItem callback = mCallback;
                if (callback != null) {
                    callback.onItemClick(product);
                }
                break;
            }
        }
    }

    public void setProduct(@Nullable Product product) {
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock, so setters called during the pass raise bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product product = mProduct;
        String productDisplayDescription = null;
        int productExists = 0;
        String productTitle = null;
        String productThumbnailImagePath = null;
        int maxLines = mMaxLines;
        int productDirectCartIn = 0;
        boolean productDirectCartInVal = false;

        String productDisplayPriceIncludeDeliveryFee = null;
        // Product fields are read only on a product change or a full invalidate. A null product
        // leaves every string null and directCartIn false.
        if ((dirtyFlags & 0x9L) != 0) {

            if (product != null) {
                // read product.displayDescription
                productDisplayDescription = product.getDisplayDescription();
                // read product.directCartIn
                productDirectCartInVal = product.isDirectCartIn();
                // read product.title
                productTitle = product.getTitle();
                productDisplayPriceIncludeDeliveryFee = product.getDisplayPriceIncludeDeliveryFee();
                // read product.thumbnailImagePath
                productThumbnailImagePath = product.getThumbnailImagePath();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (productDirectCartInVal) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10L;
                }
            }
            // With directCartIn true, the cart row is VISIBLE and the detail row GONE. With false,
            // including a null product, the cart row is GONE and the detail row VISIBLE, so
            // exactly one row shows.
            productExists = (productDirectCartInVal) ? View.VISIBLE : View.GONE;
            productDirectCartIn = (productDirectCartInVal) ? View.GONE : View.VISIBLE;
        }

        long flag1 = (dirtyFlags & 0x8L);
        boolean flont0 = (dirtyFlags & 0x9L) != 0;
        boolean flont2 = (dirtyFlags & 0xcL) != 0;
        // Listeners are attached only on the all bit. They are final and read state at click time,
        // so they never need to be reattached.
        if (flag1 != 0) {
            this.cardView.setOnClickListener(mTitleClickListener);
            this.cartLayout.setOnClickListener(mCartClickListener);
            this.detailLayout.setOnClickListener(mDetailClickListener);
        }

        // The label grid, thumbnail and texts are refreshed together whenever the product bit or
        // the all bit is set.
        if (flont0) {
            BindingAdapters.bindProductLabels(this.gridView, product);
            BindingAdapters.setImage390x480(this.thumbnailView, productThumbnailImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView,
                    productDisplayDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView,
                    productDisplayPriceIncludeDeliveryFee);
            this.cartLayout.setVisibility(productExists);
            this.detailLayout.setVisibility(productDirectCartIn);
        }

        // 0xc covers the maxLines bit and the all bit, so the limit is reapplied only when it
        // changes or on a full invalidate.
        if (flont2) {
            descriptionView.setMaxLines(maxLines);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any setter or invalidateAll until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
