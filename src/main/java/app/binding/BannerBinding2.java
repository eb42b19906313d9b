/*
 * Binds a single String, headerTitle, to the one ImageView that forms this layout's root, loading
 * it through BindingAdapters.setImageWithOptions. setHeaderTitle raises bit 0x1 and invalidateAll
 * raises bit 0x2; executeBindings reloads the image when either bit is set.
 */
package app.binding;

import android.view.View;

public class BannerBinding2 extends EbookListHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No extra views are looked up by id; the only view is the root at slot 0.
     */
    private static final android.util.SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1;
    public BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.headerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is unused by the setter but still falls inside the 0x3 mask, so it
                // forces one image load after construction.
                dirtyFlags = 0x2L;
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
            if (65 == variableId) {
                // Id 65 selects headerTitle; other ids return false.
                setHeaderTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setHeaderTitle(java.lang.String headerTitle) {
        this.headerTitle = headerTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is watched and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String headerTitle = this.headerTitle;
        if ((dirtyFlags & 0x3L) != 0) {
            // The title string is passed as the image source, with the remaining option arguments
            // all null or 0. A null headerTitle is passed through unchanged.
            app.binding2.BindingAdapters.setImageWithOptions(this.headerImage, headerTitle, null, null, null, 0, 0);
        }
    }
}
