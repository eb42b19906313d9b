/*
 * Binds the ranking list page to two nullable Boolean variables: loading drives the swipe-refresh
 * spinner, and empty hides the list. Each typed setter stores its value in the inherited field,
 * sets its own dirty bit, notifies observers and asks for a rebind. executeBindings then copies
 * and clears the bits under the lock and updates only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for fragment_ranking_child: the refresh spinner follows loading, and the list hides while
 * it is empty.
 */
public class RefreshableListBindingImpl extends RankingChildBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // index 0 is the tagged root; each bound view is found by its id
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rankingList, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
    }

    // one dirty bit per variable, and the last bit for invalidateAll
    private long mDirtyFlags = -1L;

    public RefreshableListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RefreshableListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 for loading, 0x2 for empty and 0x4 for invalidateAll. 0x7 marks all
            // three, so the first pass updates both views.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // BR._all tells observers of this binding that every one of its properties may have
        // changed.
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    public void setEmpty(Boolean empty) {
        this.empty = empty;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x5 means loading or invalidateAll. After setEmpty alone the flags are 0x2, 0x2 & 0x5 is
        // 0, and the spinner is left as it is. A null loading counts as false, so the spinner
        // stops.
        if ((dirtyFlags & 0x5L) != 0) {
            swipeRefresh.setRefreshing(Boolean.TRUE.equals(loading));
        }
        // 0x6 means empty or invalidateAll. Flags of 0x2 give 0x2 & 0x6 = 2, so the list's
        // visibility is recomputed. A null empty counts as false and shows the list.
        if ((dirtyFlags & 0x6L) != 0) {
            rankingList.setVisibility(Boolean.TRUE.equals(empty) ? View.GONE : View.VISIBLE);
        }
    }
}
