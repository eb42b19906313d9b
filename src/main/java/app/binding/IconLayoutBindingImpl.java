/*
 * Binding for a layout with no variables. It only captures the root and the frame layout found by
 * id. invalidateAll sets bit 0x1, and executeBindings just clears it without touching any view, so
 * the bit serves only to make hasPendingBindings report the first pass.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import jp.welvalin.tokyocalendarandroid.R;

/** Data binding implementation of {@link HomeTopServiceIconBinding2}. */
public class IconLayoutBindingImpl extends HomeTopServiceIconBinding2 {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon layout is found by its R.id and placed at slot 1 of the 2-slot bindings array.
        sViewsWithIds.put(R.id.icon_layout, 1);
    }

    // Views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Binding flags
    private long mDirtyFlags = -1L;

    public IconLayoutBindingImpl(DataBindingComponent bindingComponent, android.view.View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private IconLayoutBindingImpl(DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                // Local field count
                0,
                // Views
                (android.widget.FrameLayout) bindings[1]     // iconLayout
        );
        // Views
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]; // root
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every id as bound, returning true even though no value is stored or used.
        boolean bound = true;
        return bound;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update; clearing the bit is what makes hasPendingBindings return
        // false afterwards.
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
