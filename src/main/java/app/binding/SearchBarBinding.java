/*
 * Wraps a search field made of a TextInputLayout and its TextInputEditText, both passed to the
 * superclass, with only the root kept here. Nothing is bound to any view: invalidateAll sets one
 * dirty bit, and executeBindings clears it without touching a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.welvalin.tokyocalendarandroid.R;

public class SearchBarBinding extends SearchInputLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The layout is slot 1 and the edit text slot 2; the super call takes them in the opposite
     * order, edit text first.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.searchTextInputLayout, 1);
        sViewsWithIds.put(R.id.searchTextInputEditText, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SearchBarBinding(final DataBindingComponent root, View view) {
        // 3 slots: root, layout and edit text.
        this(root, view, ViewDataBinding.mapBindings(root, view, 3,
                sIncludes, sViewsWithIds));
    }

    private SearchBarBinding(final DataBindingComponent root, View view, final Object[] objs) {
        super(root, view, 0
                , (TextInputEditText) objs[2]
                , (TextInputLayout) objs[1]
        );
        this.rootLayout = (ConstraintLayout) objs[0];
        // Removes the root's tag once it has been mapped into slot 0.
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is this class's only flag, so hasPendingBindings is true from construction
            // until the first pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean var = true;
        return var;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole effect of a pass here.
            dirtyFlags = 0L;
        }
    }
}
