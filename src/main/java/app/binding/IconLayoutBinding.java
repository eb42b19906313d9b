/*
 * Binds a layout that has no variables or expressions. It only collects the root and the
 * FrameLayout in slot 1 and hands the FrameLayout to the superclass. Its single dirty bit is
 * cleared by executeBindings without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public class IconLayoutBinding extends HomeTopServiceIconDateItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 holds the icon container, found by id because it carries no expression.
        sViewsWithIds.put(R.id.icon_layout, 1);
    }
    // views
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public IconLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the icon container at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IconLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Reports true for any id and value; nothing is stored.
            return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write; clearing the flag is what lets hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
