/*
 * Shows one image loaded from a string. setThumbnailUrl() keeps the value, sets bit 0x1 and
 * requests a rebind. executeBindings() then calls setImageWithOptions on the image view with that
 * string and fixed extra arguments whenever bit 0x1 or the full-rebind bit 0x2 is set.
 */
package app.binding;

import android.view.View;

import app.binding2.BindingAdapters;

public class ImageBinding extends ItemArticlePartThumbnailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.ImageView imageView;

    private long mDirtyFlags = -1L;

    public ImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, both views without ids: the root layout at 0 and the image at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, so the first pass runs setImageWithOptions even before
            // setThumbnailUrl() is called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 65 is handled; a non-String value throws ClassCastException.
        if (65 == variableId) {
            setThumbnailUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThumbnailUrl(java.lang.String ThumbnailUrl) {
        // Stored in title, which executeBindings() reads under that name.
        this.title = ThumbnailUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        java.lang.String title = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = this.title;
        // 0x3 is the URL bit or full rebind; either one passes the current string to the image
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageWithOptions(this.imageView, title, null, Boolean.TRUE, null, 0, 0);
        }
    }
}
