/*
 * Binds a single photo URL String to an ImageView that is itself the layout root, loading it
 * through setImage240x180. setPhotoUrl raises bit 0x1 and invalidateAll raises bit 0x2.
 * executeBindings reloads the image when either bit is set, so the first pass after construction
 * always runs.
 */
package app.binding;

import android.view.View;

public class ThumbnailBinding2 extends ArticlePhotoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id lookups are needed; the root at slot 0 is the ImageView.
     */
    private static final android.util.SparseIntArray viewsWithIds = null;
    private final android.widget.ImageView imageView;

    private long dirtyFlags = -1;
    public ThumbnailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root ImageView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ThumbnailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.imageView = (android.widget.ImageView) bindings[0];
        // The tag is cleared once the view is captured as the bound target.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is unused by the setter but matches the 0x3 mask, forcing the initial
                // load.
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
            // 65 maps to photoUrl; any other id returns false and stores nothing.
            if (65 == variableId) {
                setPhotoUrl((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPhotoUrl(java.lang.String photoUrl) {
        this.photoUrl = photoUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(65);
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
        java.lang.String photoUrl = this.photoUrl;
        // Either a new URL (0x1) or a full invalidation (0x2) passes 0x3. A null URL is passed
        // straight to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding2.BindingAdapters.setImage240x180(this.imageView, photoUrl);
        }
    }
}
