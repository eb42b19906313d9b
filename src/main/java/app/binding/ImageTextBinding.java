/*
 * Concrete binding for a paid product row, holding its image view and one variable, productName.
 * setProductName stores the name, sets dirty bit 0x1 and schedules a rebind. executeBindings
 * copies the name into the image's content description whenever that bit or the invalidate-all bit
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for item_article_part_paid_product: the product image, described by the product name.
 */
public class ImageTextBinding extends PaidProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // index 0 is the tagged root; each bound view is found by its id
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes productImage, which is passed on to the PaidProductBinding constructor.
        sViewsWithIds.put(R.id.productImage, 1);
    }

    // one dirty bit per variable, and the last bit for invalidateAll
    private long mDirtyFlags = -1L;

    public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the root plus productImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the product name bit and 0x2 the invalidate-all bit, and setting both makes
            // the first pass apply the name.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // productName cannot be set through the generic setter, so callers must use
        // setProductName.
        return false;
    }

    @Override
    public void setProductName(String productName) {
        this.productName = productName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Either bit triggers the update: after setProductName only 0x1 is set, and after
        // invalidateAll both are. A null name clears the description.
        if ((dirtyFlags & 0x3L) != 0) {
            productImage.setContentDescription(productName);
        }
    }
}
