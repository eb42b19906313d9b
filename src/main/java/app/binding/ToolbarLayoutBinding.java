/*
 * Binds a layout that has no variables or expressions. It only collects the root, the toolbar in
 * slot 1 and the fragment container in slot 2, and hands the last two to the superclass. Its
 * single dirty bit is cleared by executeBindings without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.welvalin.tokyocalendarandroid.R;

public class ToolbarLayoutBinding extends FragmentContainerToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views are found by id because neither carries an expression.
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.fragment_container_view, 2);
    }
    // views
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the toolbar at 1 and the fragment container at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the fragment container first, then the toolbar.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[2]
            , (Toolbar) bindings[1]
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
        synchronized(this) {
            // Clearing the flag is all that remains, and it lets hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
