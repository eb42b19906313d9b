/*
 * Binds two Boolean inputs through BindingAdapters.setVisibleIf: empty toggles the frame container
 * and refreshing toggles the title text. The toolbar and recycler view have no binding tags; they
 * reach slots 3 and 4 through viewIdMap and go to the superclass without any bindings here.
 * Setters mark 0x1 (refreshing) or 0x2 (empty) and request a rebind. invalidateAll's 0x4 falls in
 * both masks, so the constructor's call sets both views on the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class RecyclerToolbarBinding extends FragmentEvraRaBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolBar, 3);
        viewIdMap.put(R.id.recycler_view, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Held only by this subclass and filled from slots 1 and 2 of the mapped array.
     */
    private final TextView titleText;
    private final FrameLayout container;

    public RecyclerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 to 2 come from binding tags, and 3 and 4 come from viewIdMap.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, RecyclerToolbarBinding.bindingComponent, viewIdMap));
    }
    private RecyclerToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.container = (FrameLayout) bindings[2];
        this.container.setTag(null);
        setRootTag(root);
        // invalidate bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both ids accept null because their targets are Boolean; unknown ids return false.
        switch (variableId) {
            case 75 : {
                setRefreshing((java.lang.Boolean) variable);
                break;
            }
            case 87 : {
                setEmpty((java.lang.Boolean) variable);
                break;
            }
            default: {
                return false;
            }
        } // switch
        return true;
    }


    @Override
    public void setRefreshing(java.lang.Boolean refreshing1) {

        this.refreshing = refreshing1;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setEmpty(java.lang.Boolean empty1) {

        this.empty = empty1;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
        // Taking and zeroing the flags in one synchronized block means a racing setter either
        // lands in this snapshot or leaves a bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean refreshing = this.refreshing;
        java.lang.Boolean empty = this.empty;

        // Mask 0x6 means empty (0x2) or full invalidation (0x4). For example, setEmpty(true) after
        // the first pass leaves 0x2, so only this branch runs and titleText keeps its state.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setVisibleIf(this.container, empty);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 means refreshing (0x1) or full invalidation; the Boolean is passed without
            // unboxing.
            BindingAdapters.setVisibleIf(this.titleText, refreshing);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshing
        flag 1 (0x2L): empty
        flag 2 (0x4L): null
    flag mapping end*/
}
