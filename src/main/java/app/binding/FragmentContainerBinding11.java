/*
 * Binds a layout whose one mapped view is a fragment container passed to the superclass. No
 * variables are bound, so the class only tracks whether a rebind is pending, using one flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBinding11 extends FragmentContainerBinding10 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 1; every read
     * and write holds this object's lock.
     */
    private long dirtyFlags = -1L;


    public FragmentContainerBinding11(final DataBindingComponent bindings, final View view) {
        // mapBindings fills a one-slot array from the inflated view, and with no id map or
        // included layouts, slot 0 holds the container cast below.
        this(bindings, view, mapBindings(bindings, view, 1, includedLayouts, viewIdMap));
    }


    private FragmentContainerBinding11(final DataBindingComponent bindings,
                                          final View view,
                                          Object[] viewBindings) {
        super(bindings, view
                , 0
                , (FragmentContainerView) viewBindings[0]);

        container.setTag(null);

        setRootTag(view);
        invalidateAll();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and the value is ignored, since no binding reads variables.
        return true;
    }


    @Override
    protected void executeBindings() {
        // No bound variables; only the pending state is cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
