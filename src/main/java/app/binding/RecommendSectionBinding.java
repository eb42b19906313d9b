/*
 * Binds a recommendation section whose four child views (two plain Views, a TextView and a
 * RecyclerView) are captured at construction and handed to the superclass. It has no bindable
 * variables, so executeBindings only clears the dirty bit that invalidateAll sets.
 */
package app.binding;

import android.view.View;

public class RecommendSectionBinding extends ArticleRecommendBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.divider_top, 1);
        viewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.recommend_label, 2);
        viewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.recycler_view, 3);
        viewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.divider_bottom, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecommendSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root ConstraintLayout and 1 to 4 are filled from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private RecommendSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the next executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean __flag = true;
        return __flag;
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
