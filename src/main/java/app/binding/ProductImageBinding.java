/*
 * Concrete binding for a layout with one ImageView, loaded from a URL string through
 * BindingAdapters.setImageFromAltSource. Setters and invalidateAll set bits in dirtyFlags under
 * the object lock and then request a rebind. executeBindings takes and clears those bits, and
 * calls the adapter when either bit is set. No observable fields are tracked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;

public class ProductImageBinding extends ImageViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    // bit 0: imageUrl changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public ProductImageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one bound view from root, so bindings[0] is the ImageView that is
        // passed on as image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private ProductImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        this.image.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings loads imageUrl even if
        // setImageUrl is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 65 is accepted, which is the same id setImageUrl notifies. Any other id
        // returns false, telling the caller the variable was not set here.
        if (65 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed inside the lock, so a setImageUrl that arrives during
        // binding marks bit 0 again for the next pass. For example, after invalidateAll the flags
        // are 2, and 2 & 3 is 2, so the adapter runs. After a later setImageUrl they are 1, and 1
        // & 3 is 1, so it runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageFromAltSource(this.image, imageUrl);
        }
    }

}
