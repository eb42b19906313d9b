/*
 * Binds one header title string to a TextView inside a ConstraintLayout root. setHeaderTitle
 * stores the title, marks bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the bits, and sets the text when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.welvalin.tokyocalendarandroid.R;

public class HeaderTextBinding extends PlanGroupContentsHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // R.id.header is mapped to slot 2 of the array that mapBindings returns, and the private
        // constructor hands that slot to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
    }

    private final ConstraintLayout rootLayout;
    private final TextView headerText;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HeaderTextBinding(DataBindingComponent bindingComponent, View rootLayout) {
        // mapBindings fills a 3-slot array: slot 0 is the root layout, slot 1 the title text and
        // slot 2 the view found by id.
        this(bindingComponent, rootLayout, ViewDataBinding.mapBindings(bindingComponent, rootLayout, 3, sIncludes, sViewsWithIds));
    }

    private HeaderTextBinding(DataBindingComponent bindingComponent, View rootLayout, Object[] bindings) {
        super(bindingComponent, rootLayout, 0, (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        setRootTag(rootLayout);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask tested in executeBindings, so the current mHeaderTitle is
            // applied even if setHeaderTitle was never called.
            mDirtyFlags = 0x2L;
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
        // 173 is the same id that setHeaderTitle reports to notifyPropertyChanged; any other id
        // returns false so the caller can tell this layout has no such variable.
        if (173 == variableId) {
            setHeaderTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderTitle(String headerTitle) {
        this.mHeaderTitle = headerTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock the setters use, so a bit set after this
        // point stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headerTitle = mHeaderTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, headerTitle);
        }
    }
}
