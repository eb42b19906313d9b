/*
 * Binds a dialog layout with a CoordinatorLayout root that holds a close image, an account label,
 * a sign-in button, a divider and a sign-up button; there are no bound variables. The constructor
 * maps the views into a six-slot array, passes slots 1 to 5 to the superclass and calls
 * invalidateAll. The single dirty bit is then cleared by the first executeBindings pass, which
 * updates nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.welvalin.tokyocalendarandroid.R;

public class SignInBinding extends SignInDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

    static {
        // Values are slots in the mapBindings array; slot 0 is the root, so size 6 covers the
        // largest index, 5.
        viewIdIndexes.put(R.id.close_button, 1);
        viewIdIndexes.put(R.id.already_had_account_label, 2);
        viewIdIndexes.put(R.id.sign_in_button, 3);
        viewIdIndexes.put(R.id.divider, 4);
        viewIdIndexes.put(R.id.sign_up_button, 5);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * All bits start set, so the binding is pending until the first pass clears them.
     */
    private long dirtyFlags = -1;
    
    public SignInBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndexes));
    }
    private SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the order of its parameters rather than slot order: label
        // 2, close image 1, divider 4, sign-in 3, sign-up 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                dirtyFlags = 0x1L;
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

    /**
     * Returns true for every id, so a caller is told the variable was set although the value is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No values are bound, so a pass only clears the flags and hasPendingBindings then returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
