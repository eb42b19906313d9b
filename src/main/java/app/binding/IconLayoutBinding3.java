/*
 * Holds the views of a layout with no bound variables: a root ConstraintLayout, and a FrameLayout
 * found by its icon_layout id and passed to ServiceIconBinding. A rebind only clears the dirty
 * flag, so hasPendingBindings stays true from invalidateAll until the next executeBindings pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.welvalin.tokyocalendarandroid.R;

public class IconLayoutBinding3 extends ServiceIconBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon_layout view is mapped by id into slot 1, and the root occupies slot 0.
        sViewsWithIds.put(R.id.icon_layout, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout iconLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    // Constructor
    public IconLayoutBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IconLayoutBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        // views
        this.iconLayout = (ConstraintLayout) bindings[0];
        this.iconLayout.setTag(null);
        // bind
        setRootTag(root);
        // update binding
        invalidateAll();
    }

    // invalidate binding
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // this layout has no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and stores nothing, since there are no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    // execute binding
    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
}
