/*
 * Binds a layout with a root ConstraintLayout, a toolbar and a fragment container view, and binds
 * no variables. The public constructor has mapBindings collect three views, then hands the toolbar
 * and container to the ToolbarContainerBinding base class and keeps the root itself. The dirty
 * flag only records that a rebind is pending, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.welvalin.tokyocalendarandroid.R;

public class ToolbarFragmentContainerBinding extends ToolbarContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the toolbar to slot 1, the fragment container
     * to slot 2; slot 0 holds the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.fragment_container_view, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ToolbarFragmentContainerBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Asks for three slots: the root plus the two ids registered above.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarFragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout from mapping; setRootTag then links this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A value of 1 marks a rebind as pending, and requestRebind schedules executeBindings
            // to run.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
