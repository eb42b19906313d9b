/*
 * Holds view references for a layout with no bound variables: the root ConstraintLayout at slot 0
 * and the icon_layout frame at slot 1, which goes to the superclass. Its only binding state is the
 * dirty flag, which invalidateAll() sets and executeBindings() clears.
 */
package app.binding;

import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class IconLayoutBinding2 extends ItemHomeTopServiceIconEbookBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // icon_layout carries no expression, so it is located by id.
        sViewsWithIds.put(R.id.icon_layout, 1);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public IconLayoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at index 0 and icon_layout at index 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IconLayoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one bit so hasPendingBindings() reports pending work until the first executeBindings() pass clears it.
            mDirtyFlags = 0x1L;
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
        // Reports true for every id without storing anything, so a caller cannot learn from the
        // result that an id is unknown.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to update, so this only clears the flags, and hasPendingBindings() returns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
