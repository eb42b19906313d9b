/*
 * Binds the dialog_my_page_evaluate layout, whose root LinearLayout and three buttons fill the
 * base class fields. It has no variables, so a rebind only clears a dirty flag. Construction maps
 * the views into slots, casts them into the base fields, tags the root and schedules the first
 * bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.welvalin.tokyocalendarandroid.R;

public class DialogMyPageEvaluateBinding extends DialogMyPageEvaluateBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the buttons with these ids land in slots 1 to 3 and become
        // button1, button2 and cancelButton, in that order.
        sViewsWithIds.put(R.id.dialog_button_1, 1);
        sViewsWithIds.put(R.id.dialog_button_2, 2);
        sViewsWithIds.put(R.id.dialog_cancel, 3);
    }

    // runtime flaggers
    private long mDirtyFlags = -1;

    public DialogMyPageEvaluateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogMyPageEvaluateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
        );
        // rootLayout is the bindings[0] view that the base constructor has already stored, so it
        // can be used here; its tag is cleared only after the mapping step has run.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because flag 0 stands for the whole layout, and executeBindings
            // has nothing else to track.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
