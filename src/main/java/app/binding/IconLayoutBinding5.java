/*
 * Wraps a layout whose only mapped child is a FrameLayout passed to the superclass, with the root
 * ConstraintLayout kept locally. No variable reaches any view: invalidateAll sets the single dirty
 * bit, and executeBindings clears it without writing anything. hasPendingBindings therefore only
 * tracks whether a pass is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public class IconLayoutBinding5 extends HomeTopServiceIconSelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon layout id maps to slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_layout, 1);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public IconLayoutBinding5(final DataBindingComponent root, View view) {
        // Two slots, for the two indices the private constructor reads.
        this(root, view, ViewDataBinding.mapBindings(root, view, 2,
                sIncludes, sViewsWithIds));
    }

    private IconLayoutBinding5(final DataBindingComponent root, View view, final Object[] objs) {
        super(root, view, 0
                , (FrameLayout) objs[1]
        );
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Called last, so the first pass is requested only after both views have been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object object) {
        boolean var = true;
        return var;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // It reads no views and only resets the flag that invalidateAll set.
            dirtyFlags = 0L;
        }
    }
}
