/*
 * Binds one url string to an image view by passing it to BindingAdapters.setImageOrDrawable with
 * null as the last argument. setUrl, or setVariable with id 176, stores the url, sets bit 0x1 and
 * requests a rebind. invalidateAll sets 0x2, and executeBindings reloads the image whenever either
 * bit (mask 0x3) is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.BindingAdapters;

public class ImageItemBinding extends ItemCarouselViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * No untagged views need mapping, so mapBindings relies on binding tags alone for both slots.
     */
    private static final SparseIntArray viewIdMap = null;
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Slot 0 is the root layout held here, and slot 1 is the image passed to the superclass.
     */
    public ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, ImageItemBinding.bindingComponent, viewIdMap));
    }
    private ImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A value of the wrong type for id 176 throws ClassCastException; null is allowed and
            // reaches the image adapter unchanged.
            case 176 : {
                setUrl((java.lang.String) variable);
                break;
            }
            default: {
                return false;
            }
        } // switch
        return true;
    }


    @Override
    public void setUrl(java.lang.String url1) {

        this.url = url1;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a url set while this runs
        // leaves bit 0x1 for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String url = this.url;

        // Mask 0x3 means the url changed (0x1) or full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageOrDrawable(this.image, url, null);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
