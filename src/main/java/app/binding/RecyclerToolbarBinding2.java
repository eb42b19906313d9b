/*
 * Binds a screen that has a toolbar, a list inside a swipe-to-refresh layout and a text view,
 * driven by two booleans. setLoading stores isBusy under bit 0x1, setEmpty stores isRefreshing
 * under bit 0x2, and 0x4 is the full pass. executeBindings sets titleText2's visibility from
 * isBusy and the refresh layout's refreshing state from isRefreshing, each only when its own bit
 * or the full pass is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class RecyclerToolbarBinding2 extends FragmentSearchInputBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar, its title and the list are found by id; slots 1 and 2 are located by
        // mapBindings without this table.
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.tool_bar_title_text, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText2;

    public RecyclerToolbarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass holds refreshLayout (slot 1), yet this class clears its tag and drives it
        // in executeBindings.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[2];
        this.titleText2.setTag(null);
        this.refreshLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters notify. Null values fail on unboxing, and any other id
        // returns false.
        if (75 == variableId) {
            setLoading((boolean) variable);
        }
        else if (87 == variableId) {
            setEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBusy = this.isBusy;
        boolean isRefreshing = this.isRefreshing;
        // 0x5 means setLoading or the full pass; titleText2's visibility follows isBusy.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleIf(this.titleText2, isBusy);
        }
        // For example, setEmpty(true) sets 0x2, so only this block runs and setRefreshing(true)
        // starts the refresh indicator.
        if ((dirtyFlags & 0x6L) != 0) {
            this.refreshLayout.setRefreshing(isRefreshing);
        }
    }
    @Override
    public void setLoading(boolean Loading) {
        // setLoading feeds isBusy, which controls titleText2, not the refresh indicator.
        this.isBusy = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean Empty) {
        // setEmpty feeds isRefreshing, which controls the refresh indicator.
        this.isRefreshing = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
