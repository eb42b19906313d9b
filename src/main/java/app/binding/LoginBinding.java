/*
 * Binds a sign-in screen of fourteen views, of which only two receive values. On a full rebind the
 * forgot-password text gets its link text and a start icon sized from a dimension resource.
 * setProcessing() sets bit 0x1, and the next executeBindings() then shows or hides the progress
 * layout. Every other view is only looked up and handed to the superclass.
 */
package app.binding;

import android.view.View;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class LoginBinding extends FragmentSignInBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views carry no expressions, so each one is located by id and placed in slots 3 to
        // 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.email_text_input_layout, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.password_text_input_layout, 6);
        sViewsWithIds.put(R.id.password, 7);
        sViewsWithIds.put(R.id.email_sign_in_button, 8);
        sViewsWithIds.put(R.id.google_sign_in_button, 9);
        sViewsWithIds.put(R.id.line_sign_in_button, 10);
        sViewsWithIds.put(R.id.facebook_sign_in_button, 11);
        sViewsWithIds.put(R.id.apple_sign_in_button, 12);
        sViewsWithIds.put(R.id.attention_text, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: root at 0, the forgot text at 1, the progress layout at 2 and the
        // id-mapped views after them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.facebook.login.widget.LoginButton) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Only the three views with expressions, the forgot text, the root and the progress
        // layout, have their lookup tags cleared.
        this.forgotText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit, and both masks in executeBindings() contain it.
        synchronized (this) {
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
        // Id 149 is unboxed straight to boolean, so null throws NullPointerException and a
        // non-Boolean throws ClassCastException; other ids return false.
        if (149 == variableId) {
            setProcessing((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessing(boolean Processing) {
        this.isProcessing = Processing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean isProcessing = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        isProcessing = this.isProcessing;
        // Tests 0x2 alone, so the link text and icon are set on a full rebind only, never after
        // setProcessing().
        if ((dirtyFlags & 0x2L) != 0) {

            // The string is read from forgotText's own resources each time this branch runs.
            BindingAdapters.setLinkText(this.forgotText, this.forgotText.getResources().getString(R.string.title_action_forget_password));
            BindingAdapters.setStartDrawable(this.forgotText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.forgotText.getContext(), 2131231075), this.forgotText.getResources().getDimension(R.dimen.forget_password_icon_size));
        }
        // 0x3 is the processing bit or full rebind, so the first pass also applies the current
        // isProcessing value.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisibleIf(this.progressLayout, isProcessing);
        }
    }
}
