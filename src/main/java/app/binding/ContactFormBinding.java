/*
 * Wires a contact form layout that includes a second layout as its footer, with the constraint
 * layout at slot 1 holding that include. The form has no bound variables. Its only tracked change
 * comes from the included binding, which is observed as local field 0 through onFieldChange and
 * onChangePolicy and sets bit 0x1. invalidateAll sets bit 0x2 and also invalidates the footer, and
 * hasPendingBindings and executeBindings likewise pass through to it, so the footer is refreshed
 * and reported together with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.view.CustomEditText;

public class ContactFormBinding extends ContactFormBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots; the include entry says the view at slot 1 contains the
        // part_policy_description layout, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                1,
                new String[]{"part_policy_description"},
                new int[]{2},
                new int[]{R.layout.part_policy_description});
        // These ids fill slots 3 to 12, for views that carry no binding tag and are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.lastNameTextInputLayout, 4);
        sViewsWithIds.put(R.id.lastNameEditText, 5);
        sViewsWithIds.put(R.id.firstNameTextInputLayout, 6);
        sViewsWithIds.put(R.id.firstNameEditText, 7);
        sViewsWithIds.put(R.id.emailTextInputLayout, 8);
        sViewsWithIds.put(R.id.emailEditText, 9);
        sViewsWithIds.put(R.id.detailEditTextField, 10);
        sViewsWithIds.put(R.id.textFieldAttention, 11);
        sViewsWithIds.put(R.id.sendButton, 12);
    }

    // views
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field, the one onFieldChange
        // handles as index 0; the root LinearLayout is slot 0.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[10]
                , (CustomEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (CustomEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (CustomEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (TitleSubtitleBinding) bindings[2]
                , (Button) bindings[12]
                , (TextView) bindings[11]
                , (Toolbar) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        this.formLayout.setTag(null);
        // Registers the footer as a child binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate all binding expressions and request a new rebind to execute UI updates on the UI thread.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // Invalidating the footer as well means a full refresh here also re-runs every expression
        // in the included layout.
        footer.invalidateAll();
        requestRebind();
    }

    /**
     * @return <code>true</code> if this binding or the included one still has changes to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePolicy((TitleSubtitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePolicy(TitleSubtitleBinding Policy, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The footer is executed after the flags are cleared, since this layout has no expressions
        // of its own.
        ViewDataBinding.executeBindingsOn(footer);
    }
}
