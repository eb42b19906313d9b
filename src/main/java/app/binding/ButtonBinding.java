/*
 * Shows one image button whose image comes from a single string: setTitle() stores it, sets bit
 * 0x1 and requests a rebind, and executeBindings() hands it to setImageFromUrl when that bit or
 * the full-rebind bit 0x2 is set.
 */
package app.binding;

import android.view.View;

import app.binding2.BindingAdapters;

public class ButtonBinding extends ItemArticlePartBannerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageButton button;

    private long mDirtyFlags = -1L;

    public ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One binding slot, the root view, which is the button itself.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.button = (android.widget.ImageButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind, so the first pass loads the image even if setTitle() was
            // never called.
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
        // Only id 65 is accepted; a non-String value throws ClassCastException.
        if (65 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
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
        // 0x3 covers the title bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageFromUrl(this.button, title);
        }
    }
}
