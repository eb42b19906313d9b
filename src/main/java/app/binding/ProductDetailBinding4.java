/*
 * Binds a product item of a name text, an image and a price text to three String variables. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * updates only the views whose bit, or the full-rebind bit, is set. Text goes through
 * TextViewBindingAdapter.setText, and the image URL goes to BindingAdapters.setImageWithOptions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;

public class ProductDetailBinding4 extends RecommendProductBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id; all four slots are filled from the layout's binding tags.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0, and the image, price and name views in 1 to 3, following the
        // casts below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.imageView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full rebind bit. All three masks in executeBindings() include it, so the first pass
                // runs every call even while the variables are null.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids map as 130 to name, 170 to imageUrl and 169 to price. Any other id returns
        // false.
        if (130 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (170 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (169 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(java.lang.String name) {
        this.name = name;
        synchronized(this) {
            // Bit map: name is 0x1, imageUrl is 0x2 and price is 0x4. Each setter sets only its
            // own bit, so executeBindings() touches only the matching view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setPrice(java.lang.String price) {
        this.price = price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(java.lang.String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the snapshot and resetting the flags under one lock means a setter called
            // during the pass queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String name = this.name;
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String price = this.price;

        // Each mask is its own bit OR 0x8. For example, setPrice sets 0x4: 0x4 & 0xc is non-zero,
        // while 0x4 & 0x9 and 0x4 & 0xa are zero, so only priceView is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.priceView, price);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The image is reloaded only when imageUrl changes or on the full rebind, so name or
            // price updates do not restart an image load.
            BindingAdapters.setImageWithOptions(this.imageView, imageUrl, null, Boolean.TRUE, null, 0, 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
