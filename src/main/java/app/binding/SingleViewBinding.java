/*
 * Binds a layout that has only a root view and no variables, so a binding pass does no more than
 * clear the dirty flag. The constructor maps one slot, clears the root tag and schedules a bind
 * through invalidateAll. executeBindings then resets the flag, after which hasPendingBindings
 * returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleViewBinding extends SearchTagHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SingleViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is mapped, and it holds the root layout that the private constructor
        // casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private SingleViewBinding(DataBindingComponent bindingComponent, View root, Object[] me) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) me[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding has no variables to store, and it returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is all a pass does, since no view depends on any value.
        synchronized (this) {
            dirtyFlags = 0;
        }

    }
}
