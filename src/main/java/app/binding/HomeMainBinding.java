/*
 * Binds a home screen layout and toggles two regions from two boolean inputs. setEmpty stores
 * isBusy and marks bit 0x1, setLoading stores isRefreshing and marks bit 0x2, and bit 0x4 marks a
 * full pass. executeBindings applies only the visibilities whose input changed or that the full
 * pass covers: isBusy drives fragmentView and isRefreshing drives contentsLayout. The toolbar,
 * icon button, refresh layout, list, error text and retry button are found by id and passed to the
 * superclass without being bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class HomeMainBinding extends FragmentHomeTopBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 come from ids; slots 1 and 2 are the two views this class binds itself.
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.mypage_icon_view, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.home_main_contents_view, 6);
        sViewsWithIds.put(R.id.error_text, 7);
        sViewsWithIds.put(R.id.retry_button, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.view.View fragmentView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentsLayout;

    public HomeMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the two bound views and the six id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fragmentView = (android.view.View) bindings[1];
        this.fragmentView.setTag(null);
        this.contentsLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentsLayout.setTag(null);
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
        // The boolean casts unbox, so a null value for either id throws; any other id returns
        // false.
        if (148 == variableId) {
            setEmpty((boolean) variable);
        }
        else if (75 == variableId) {
            setLoading((boolean) variable);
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
        // 0x5 means setEmpty or the full pass. For example, after only setLoading(true) the flags
        // are 0x2, so this block is skipped and only contentsLayout is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleIf(this.fragmentView, isBusy);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // contentsLayout's visibility follows isRefreshing, the field setLoading writes.
            BindingAdapters.setVisibleIf(this.contentsLayout, isRefreshing);
        }
    }
    @Override
    public void setEmpty(boolean Empty) {
        // setEmpty writes the isBusy field, so its value reaches fragmentView through the 0x5
        // block.
        this.isBusy = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        // Same pattern with bit 0x2, which reaches only the 0x6 block.
        this.isRefreshing = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
