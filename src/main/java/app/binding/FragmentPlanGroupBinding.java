/*
 * Shows a plan group screen's title in its toolbar. setTitle stores the string, sets bit 1 and
 * requests a rebind, and invalidateAll, run when construction ends, sets bit 2 for a full pass.
 * executeBindings takes and clears the flags under lock and sets the toolbar title when either bit
 * is present. The recycler view is exposed but not bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public class FragmentPlanGroupBinding extends PlanGroupBinding3 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // Only the recycler view is mapped by id; the root and toolbar are found through layout
        // tags.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentPlanGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots: 0 root, 1 toolbar, 2 recycler view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPlanGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (Toolbar) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 remains, so the next executeBindings() applies the title whatever its value.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 170 returns false and leaves the title unchanged; a non-String value
        // throws ClassCastException.
        if (170 != variableId) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id 170 that setVariable accepts.
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing in one locked step means a concurrent setTitle sets a bit for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        String title3 = this.title;
        // Mask 3 covers title bit 1 and full-pass bit 2, so flags of 1 after setTitle or 2 after
        // invalidateAll both give a nonzero result.
        if ((dirtyFlags & 3) != 0) {
            this.toolbar.setTitle(title3);
        }
    }
}
