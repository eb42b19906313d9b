/*
 * Binds a premium top screen's title visibility and its pull-to-refresh spinner to two boolean
 * setters. setRefreshing stores into titleVisible and sets bit 0x2; setLoading stores into
 * refreshing and sets bit 0x1; invalidateAll sets 0x4. executeBindings then shows or hides
 * titleText under mask 0x6 and drives the SwipeRefreshLayout spinner under mask 0x5.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * データバインディング・クラス。
 */
public class PremiumScreenBinding extends PremiumTopBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The recycler view, toolbar and toolbar title have ids but no expressions. They fill
        // slots 3 to 5, after the tagged slots 0 to 2, which is why mapBindings needs 6 slots.
        viewsWithIds.put(R.id.premium_top_recycler_view, 3);
        viewsWithIds.put(R.id.tool_bar, 4);
        viewsWithIds.put(R.id.tool_bar_title_text, 5);
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    // dirty flag
    private  long dirtyFlags = -1L;

    public PremiumScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private PremiumScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the inherited refreshLayout, slot 2 is the title TextView kept here, and slot
        // 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Both setters take a primitive boolean, so a null passed through setVariable throws
            // NullPointerException on unboxing. Other ids return false.
            case 97 :
            {
                setLoading(((java.lang.Boolean) variable));
                return true;
            }
            case 75 :
            {
                setRefreshing(((java.lang.Boolean) variable));
                return true;
            }
        }
        return false;
    }


    @Override
    public void setRefreshing(boolean Value) {
        // The value is stored in titleVisible and decides titleText's visibility through mask 0x6.
        this.titleVisible = Value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Value) {
        // The value is stored in refreshing and is passed to the refresh layout's spinner through
        // mask 0x5.
        this.refreshing = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and reset under the lock, so flags set during this pass stay pending
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fields
        boolean refreshing = this.refreshing;
        boolean titleVisible = this.titleVisible;
        // batch executes

        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleIf(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passing false hides the spinner, and passing true shows it.
            this.refreshLayout.setRefreshing(refreshing);
        }
    }

}
