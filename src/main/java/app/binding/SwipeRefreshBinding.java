/*
 * Binds a list screen with an empty-state text and a SwipeRefreshLayout to two Boolean variables.
 * The value given to setLoading (id 75) is stored in mEmptyFlag and drives the empty text's
 * visibility. The value given to setEmpty (id 87) is stored in mLoadingFlag and drives the refresh
 * spinner. Each setter raises its own bit (0x1, 0x2) and invalidateAll raises 0x4, so
 * executeBindings updates only the view whose bit, or the all bit, is set.
 */
package app.binding;

import android.view.View;

public class SwipeRefreshBinding extends EbookBacknumberBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The recycler view is found by id into slot 3; the tagged slots are 0 for the root, 1 for
        // the refresh layout and 2 for the empty text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.welvalin.tokyocalendarandroid.R.id.recycler_view, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView emptyText;

    public SwipeRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwipeRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // initialize views
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[2];
        this.emptyText.setTag(null);
        this.swipeRefresh.setTag(null);
        // root tag
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // variable ids: 75 and 87
        if (75 == variableId) {
            // Null is accepted for either id; only the refresh value is unboxed later, with null
            // read as false.
            setLoading((Boolean) variable);
        }
        else if (87 == variableId) {
            setEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mEmptyFlag = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setEmpty(Boolean empty) {
        this.mLoadingFlag = empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear under the lock, so a setter called during binding sets its bit again
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mEmptyFlag;
        Boolean empty = mLoadingFlag;
        boolean loadingJavaLangObjectNull = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(empty)
                loadingJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(empty);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The boxed value goes straight to setVisibleIf, so null reaches the adapter
            // unchanged.
            app.binding2.BindingAdapters.setVisibleIf(this.emptyText, loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.swipeRefresh.setRefreshing(loadingJavaLangObjectNull);
        }
    }
}
