/*
 * Binds a list screen with an empty-state text and a pull-to-refresh layout to two boolean
 * variables. The value given to setRefreshing() decides emptyText's visibility, and the value
 * given to setLoggedIn() is passed to the refresh layout's setRefreshing(). Each setter sets its
 * own bit, and executeBindings() copies and clears the bits and updates only the view whose mask
 * matches.
 */
package app.binding;

import android.view.View;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class ListScreenBinding extends FragmentMyPageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and the recycler view carry no expressions, so they are found by id and
        // placed at slots 3 and 4.
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView emptyText;

    private long mDirtyFlags = -1L;

    public ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, refresh layout 1, empty text 2, toolbar 3, recycler 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[2];
        this.emptyText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and both masks in executeBindings() contain it, so both views
            // update on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; both setters take boolean, so a null value throws
        // NullPointerException on unboxing.
        if (75 == variableId) {
            setRefreshing((Boolean) variable);
        }
        else if (87 == variableId) {
            setLoggedIn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshing(boolean Refreshing) {
        // Kept in isLoggedIn, which executeBindings() uses for emptyText's visibility.
        this.isLoggedIn = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(boolean LoggedIn) {
        // Kept in isRefreshing, which executeBindings() passes to the refresh layout.
        this.isRefreshing = LoggedIn;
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
        boolean isLoggedIn = false;
        boolean isRefreshing = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        isLoggedIn = this.isLoggedIn;
        isRefreshing = this.isRefreshing;
        // 0x5 is setRefreshing's bit or full rebind. Example: if only setRefreshing(true) ran
        // since the last pass, the flags are 0x1, so emptyText is shown and the refresh layout is
        // left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisibleIf(this.emptyText, isLoggedIn);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.refreshLayout.setRefreshing(isRefreshing);
        }
    }
}
