/*
 * Binds a single String title and writes it into the TextView in slot 1. setTitle sets bit 0x1 and
 * requests a rebind, invalidateAll sets 0x2, and executeBindings writes the title when either bit
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding2 extends PremiumSegmentHeaderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is mapped by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mRoot;
    /**
     * Holds slot 1; it is kept here because the superclass constructor receives no views.
     */
    private final TextView mTextView;

    /**
     * Pending-change bits guarded by the lock on this: 0x1 marks the title and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public TextItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTextView = (TextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so construction leads to the title being written once,
                // as null if it was never set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 170 is accepted; a non-String value throws ClassCastException.
        if (170 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and zero under the lock so that a title set during the pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // Runs for a new title or a full rebind. A null title is passed to TextViewBindingAdapter as
        // it is.
        if ((dirtyFlags & 0x3L) != 0) {
            
            TextViewBindingAdapter.setText(this.mTextView, title);
        }
    }
}
