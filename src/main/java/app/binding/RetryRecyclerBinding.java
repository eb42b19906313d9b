/*
 * Binds a list layout whose missing-data text and retry area are shown or hidden by two Boolean
 * setters. Each setter stores a value, sets a dirty bit and requests a rebind, and executeBindings
 * applies only the dirty values. Bit 0x4 is invalidate-all and is in both masks, so the first bind
 * applies both values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class RetryRecyclerBinding extends CoinHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolBar, 3);
        viewIdMap.put(R.id.swipe_refresh_layout, 4);
        viewIdMap.put(R.id.recycler_view, 5);
        viewIdMap.put(R.id.missing_data_error_text, 6);
        // These five views are found by id in slots 3 to 7 and handed to the superclass, while
        // slots 0 to 2 are tagged views kept here.
        viewIdMap.put(R.id.retry_button, 7);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView missingDataErrorView;
    private final ConstraintLayout retryContainer;


    public RetryRecyclerBinding(final DataBindingComponent bindings, final View view) {
        this(bindings, view, mapBindings(bindings, view, 8, includedLayouts, viewIdMap));
    }


    private RetryRecyclerBinding(final DataBindingComponent bindings,
                                final View view,
                                Object[] viewBindings) {
        super(bindings, view
                , 0
                , (TextView) viewBindings[6]
                , (RecyclerView) viewBindings[5]
                , (MaterialButton) viewBindings[7]
                , (SwipeRefreshLayout) viewBindings[4]
                , (Toolbar) viewBindings[3]);

        rootLayout = (ConstraintLayout) viewBindings[0];
        rootLayout.setTag(null);
        // Slot 1 is a different view from the id-mapped missing_data_error_text in slot 6, and
        // only slot 1 is driven by executeBindings.
        missingDataErrorView = (TextView) viewBindings[1];
        missingDataErrorView.setTag(null);
        retryContainer = (ConstraintLayout) viewBindings[2];
        retryContainer.setTag(null);

        setRootTag(view);
        invalidateAll();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4, which both masks contain.
            dirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 73 and 75 are the only ones accepted, and any other id returns false.
        if (73 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (75 == variableId) {
            setEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setLoading(Boolean loading) {
        // The value goes to the empty field under bit 1, and mask 0x5 applies it to the visibility
        // of missingDataErrorView.
        this.empty = loading;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }


    @Override
    public void setEmpty(Boolean empty) {
        // The value goes to the loading field under bit 2, and mask 0x6 applies it to the
        // visibility of retryContainer.
        this.loading = empty;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, while the view updates run outside it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean loadingBoolean = empty;
        Boolean emptyBoolean = loading;

        // Each mask combines a variable's dirty bit with the invalidate-all bit (0x4).
        long dirtyFlags1 = dirtyFlags & 0x6;
        long dirtyFlags2 = dirtyFlags & 0x5;

        // Example: after setLoading alone, the flags are 0x1, so mask 0x5 is nonzero and mask 0x6
        // is zero, and only the error text changes.
        if (dirtyFlags2 != 0L) {
            BindingAdapters.setVisibleIf(missingDataErrorView, loadingBoolean);
        }
        if (dirtyFlags1 != 0L) {
            BindingAdapters.setVisibleIf(retryContainer, emptyBoolean);
        }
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
}
