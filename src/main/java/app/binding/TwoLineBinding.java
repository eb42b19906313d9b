/*
 * Binds two strings to a header layout with two text views. setTitle and setSubtitle each store a
 * value, mark their own dirty bit and request a rebind. executeBindings snapshots and clears the
 * mask under the lock, then writes only the views whose bit, or the full-refresh bit 0x4, is set.
 * setTitle's value lands in the subtitle field and is shown in segmentAction, while setSubtitle's
 * value lands in title and is shown in segmentTitle.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoLineBinding extends HomeTopSegmentHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Both are null, so the three slots are found only through binding tags, with no id lookup.
     */
    private static final SparseIntArray sViewsWithIds =
            null;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public TwoLineBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout; slots 1 and 2 are the two text views passed to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }
    private TwoLineBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );

        this.segmentTitle.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.segmentAction.setTag(null);
        setRootTag(root);
                // Starts with a full refresh so both texts are written on the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only ids 162 and 170 are accepted; anything else returns false.
            if (162 == variableId) {
                setTitle((String) variable);
            }
            else if (170 == variableId) {
                setSubtitle((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.subtitle = Title;
        synchronized(this) {
            // Bit 0x1 belongs to the subtitle field, which feeds segmentAction.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.title = Subtitle;
        synchronized(this) {
            // Bit 0x2 belongs to the title field, which feeds segmentTitle.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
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
        String subtitle = this.subtitle;
        String title = this.title;
        long flags = dirtyFlags & 0x5L;

        // Example: after only setSubtitle the mask is 0x2, so 0x6 matches and segmentTitle is
        // updated, while 0x5 does not match and segmentAction is left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.segmentTitle, title);
        }
        if (flags != 0) {

            TextViewBindingAdapter.setText(this.segmentAction, subtitle);
        }
    }
}
