/*
 * Binds a purchase screen where one boolean (variable id 96) switches between a header area and a
 * price area. The constructor maps eleven slots, passes ten views to the parent and keeps the root
 * ConstraintLayout. Only the header, price and root views carry binding tags. setFree stores the
 * value and marks bit 0x1, invalidateAll marks 0x2, and executeBindings updates both visibilities
 * whenever either bit is set.
 */
package app.binding;

import android.view.View;

public class PurchaseBinding extends ProductArticleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached by id fill slots 3 through 10; slots 0 to 2 are the tagged root and the
        // two layouts whose visibility is bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.tool_bar, 3);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.recycler_view, 5);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.button_area, 6);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.comment_separator, 7);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.purchase_button, 8);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.restore_button, 9);
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.show_history_button, 10);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // initialize views
        this.headerLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // root tag
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
            }
        requestRebind();
        }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable)  {
        boolean variableSet = true;
        // variable id 96: free flag
        if (96 == variableId) {
            // The Boolean is unboxed to call setFree(boolean), so a null value throws
            // NullPointerException.
            setFree((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFree(boolean free) {
        // The boolean field defaults to false, so a full invalidation before any call passes false
        // for the header layout and true for the price layout.
        this.mProductFlag = free;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setFree call racing with binding raises its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productFlag = mProductFlag;
        boolean productFlagBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read !productFlag
                productFlagBooleanFalse = !productFlag;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding2.BindingAdapters.setVisibleIf(this.headerLayout, productFlag);
            app.binding2.BindingAdapters.setVisibleIf(this.priceLayout, productFlagBooleanFalse);
        }
    }
}
