/*
 * Attaches a layout that has no bindable variables: it maps the root ConstraintLayout and one
 * FrameLayout found by id, and its binding pass only clears the dirty flag. The constructor's
 * invalidateAll sets a single bit so that one empty pass runs.
 */
package app.binding;

import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class IconLayoutBinding4 extends HomeTopServiceIconInstaBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // The FrameLayout is found by id at slot 1; the root occupies slot 0.
        viewsWithIds.put(R.id.icon_layout, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public IconLayoutBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the id-mapped FrameLayout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private IconLayoutBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        synchronized(this) {
                // The only bit this class uses; it exists to mark the first pass as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write to the views, binding consists only of clearing the flags, so
        // hasPendingBindings turns false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
