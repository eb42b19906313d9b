/*
 * Binds a footer with a divider and a read-more button whose text is built from a label. setLabel
 * stores the label, marks bit 0x1 and requests a rebind; bit 0x2 is the full pass. executeBindings
 * chooses between the plain show-more string and the label followed by "を" and that string,
 * depending on whether the label is empty, and sets the result on the button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.welvalin.tokyocalendarandroid.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PurchaseDividerBinding extends ItemHomeTopSegmentReadMoreFooterBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider needs an id; mapBindings finds the button in slot 1 without this table.
        sViewsWithIds.put(R.id.bottom_divider, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PurchaseDividerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PurchaseDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider (slot 2) and the button (slot 1) are passed in the superclass's parameter
        // order, not in slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readMoreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, and a non-String value fails the cast.
        if (170 == variableId) {
            setLabel((java.lang.String) variable);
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
        java.lang.String label = this.label;
        java.lang.String readMoreLabelInTheirStringLabelString = null;
        java.lang.String labelReadMoreString = null;
        boolean labelIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null label is not treated as empty, so it takes the concatenation branch below,
            // where Java string concatenation inserts "null".
            if (label != null) {
                // read label.isEmpty()
                labelIsEmpty = label.isEmpty();
            }
            // Bits 0x8 and 0x4 exist only in this local copy, never in mDirtyFlags, and record
            // which branch of the choice applies.
            if((dirtyFlags & 0x3L) != 0) {
                if(labelIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Only the non-empty case builds the joined text. For example, label "Events" yields
        // "Eventsを" followed by the show-more string, looked up through the button's resources.
        if ((dirtyFlags & 0x4L) != 0) {
                // read label + "を" + @string/title_show_more
                labelReadMoreString = label + "を" + this.readMoreButton.getResources().getString(R.string.title_show_more);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // An empty label falls back to the show-more string alone.
            readMoreLabelInTheirStringLabelString = labelIsEmpty ? this.readMoreButton.getResources().getString(R.string.title_show_more) : labelReadMoreString;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.readMoreButton, readMoreLabelInTheirStringLabelString);
        }
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so a new label reruns the whole choice.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
