/*
 * Binds a single header string into a title view that sits above a list. setHeaderText stores the
 * string and sets bit 0x1. executeBindings takes and clears the bits under the lock and writes the
 * text when either bit in mask 0x3 is set. The recycler view is found by id and handed to the
 * superclass without bound values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public class RecyclerBinding extends SerializedArticleAreaBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Bits are 0x1 for setHeaderText and 0x2 for a full rebind.
     */
    private long dirtyFlags = -1;

    static {
        // recycler_view is found by its id and stored at index 2 of the three-slot bindings array.
        viewIdMap.put(R.id.recycler_view, 2);
    }

    public RecyclerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIdMap));
    }
    private RecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces the initial -1, leaving only the full-rebind bit for the
            // first pass.
            this.dirtyFlags = 0x2;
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
        // Variable id 63 is routed to setHeaderText, and any other id returns false.
        if (63 == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderText(String title) {
        // The title is stored in mHeaderText, which executeBindings reads.
        this.mHeaderText = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // The change is announced under the same id, 63, that setVariable accepts, before the
        // rebind is requested.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String title = null;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a header set after this
            // point marks a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        title = this.mHeaderText;
        // The text is written when bit 0x1 or 0x2 is set. For example, after invalidateAll alone
        // (0x2), the current header is written even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is still pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
