/*
 * Concrete binding for a layout whose root is a ConstraintLayout and which holds one RecyclerView
 * found by the contents_recycler_view id. Construction maps the view tree into a two-slot array,
 * hands the RecyclerView to the superclass, records the binding on the root and schedules a first
 * rebind. The layout binds no expressions, so executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public class ContentsRecyclerBinding extends HomeTopServiceIconBinding  {


    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The view with this id goes into slot 1; slot 0 holds the root.
        viewsWithIds.put(R.id.contents_recycler_view, 1);
    }

    /**
     * Kept separately from the superclass's views; only the constructor touches it.
     */
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the first executeBindings().
     */
    private long dirtyFlags = -1;

    public ContentsRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills an array of two views, matching the
        // highest slot index used here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private ContentsRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapBindings has located it; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only inside synchronized(this), as in hasPendingBindings
        // and executeBindings.
        synchronized(this) {
            // Bit 0x1 is the only flag. executeBindings() clears it without touching any view.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from construction until the first
            // executeBindings run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
