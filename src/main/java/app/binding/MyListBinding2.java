/*
 * Binds a layout with a ConstraintLayout root that holds a toolbar, a title text, a tab layout and
 * a view pager, and has no bound variables. The constructor maps the views into a five-slot array
 * and hands slots 1 to 4 to the superclass. It then calls invalidateAll, so the one dirty bit is
 * set and a pass is scheduled; that pass only clears the bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.welvalin.tokyocalendarandroid.R;

public class MyListBinding2 extends MyListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

    static {
        // Each value is the view's slot in the array that mapBindings fills; slot 0 is the root,
        // so the array size of 5 must exceed the largest index, 4.
        viewIdIndexes.put(R.id.toolBar, 1);
        viewIdIndexes.put(com.facebook.stetho.R.id.title, 2);
        viewIdIndexes.put(R.id.my_list_tab_layout, 3);
        viewIdIndexes.put(R.id.my_list_view_pager, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long dirtyFlags = -1;
    
    public MyListBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexes));
    }
    private MyListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root, so the view no longer carries a
        // binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Always returns true, so any variable id is reported as accepted even though no variable
     * exists and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only resets the flags, which turns
     * hasPendingBindings false after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
