/*
 * Binds a layout whose root is a single TextView to one String variable, the category name.
 * setCategoryName stores the text, sets bit 0x1 and requests a rebind. executeBindings writes the
 * text when that bit or the full-rebind bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBinding extends VideoHeaderCategoryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; the root TextView fills the single slot.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final android.widget.TextView mboundView0;

    public TextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, so the first pass writes the text even if no name
                // has been set.
                mDirtyFlags = 0x2L;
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
        // Only id 164 is accepted. Any other id returns false.
        if (164 == variableId) {
            setCategoryName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryName(java.lang.String text) {
        this.mCategoryName = text;
        synchronized(this) {
            // Marks only the text bit, and executeBindings() then rewrites the one TextView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String text = this.mCategoryName;

        // The mask 0x3 covers both bits. Example: after the constructor the flags are 0x2, and 0x2
        // & 0x3 is non-zero, so the view gets the current, possibly null, name.
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is read from the field snapshot above, so a setter that runs after the
            // snapshot is shown by the next pass.
            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
