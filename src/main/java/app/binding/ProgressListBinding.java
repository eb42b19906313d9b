/*
 * Binds a list screen to three values: a query string, a loading flag and a has-next flag. These
 * drive a text view's visibility, a progress bar's visibility and the retry button's text. Each
 * setter stores its value in a superclass field and ORs in its own dirty bit: query 0x1, loading
 * 0x2, has-next 0x4. It then announces the change by its numeric id and requests a rebind.
 * executeBindings later copies and clears the flags under the lock and updates only the views
 * whose inputs changed. Bit 0x8 is the whole-refresh bit set by invalidateAll, and every mask used
 * in executeBindings includes it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class ProgressListBinding extends SearchResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

    static {
        // Only the id-only views, the toolbar and the recycler view, are listed here, at slots 4
        // and 5. Slots 1 to 3 hold the views tagged for binding, slot 0 is the root, and the array
        // size is 6.
        viewIdIndexes.put(R.id.toolBar, 4);
        viewIdIndexes.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long dirtyFlags = -1;
    
    public ProgressListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndexes));
    }
    private ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as the MaterialButton that later appears as retryButton. Slot 5 is the
        // RecyclerView and slot 4 is the Toolbar.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        // The retry button and the two local views receive bound values, so their binding tags are
        // cleared after mapping.
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in all three masks, 0xa, 0xc and 0x9, so one call refreshes every
                // bound view.
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (105 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (87 == variableId) {
            setHasNext((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean subtitleVisible) {
        // The loading value is kept in subtitleVisible, which executeBindings uses for the
        // visibility of mboundView2.
        this.subtitleVisible = subtitleVisible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers hear of the change before the rebind is requested. The new value reaches the
        // view only in the next executeBindings pass.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setHasNext(@Nullable java.lang.Boolean progressVisible) {
        // The has-next value is kept in progressVisible, which controls the progress bar's
        // visibility.
        this.progressVisible = progressVisible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setQuery(@Nullable java.lang.String query) {
        // Bit 0x1 selects only the retry button's text update, through mask 0x9.
        this.query = query;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter called during this pass sets a fresh
        // bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // subtitleVisible
        java.lang.Boolean subtitleVisible = this.subtitleVisible;
        // progressVisible
        java.lang.Boolean progressVisible = this.progressVisible;
        // query
        java.lang.String query = this.query;

        // 0xa is 0x2 or 0x8. For example, after only setLoading the flags are 0x2: 0x2 & 0xa is
        // nonzero, so the text visibility updates, while 0x2 & 0xc and 0x2 & 0x9 are both 0, so
        // the other two views are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleIf(this.mboundView2, subtitleVisible);
        }
        // 0xc is 0x4, set by setHasNext, or 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleIf(this.mboundView3, progressVisible);
        }
        // 0x9 is 0x1, set by setQuery, or 0x8. The query string becomes the retry button's label.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, query);
        }
    }
}
