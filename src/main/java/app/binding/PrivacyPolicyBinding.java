/*
 * Attaches a LinearLayout holding two TextViews that are found by id, with no variables or bound
 * expressions. The dirty flag only records that the first, empty binding pass is still pending.
 */
package app.binding;

import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class PrivacyPolicyBinding extends TitleSubtitleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // The two TextViews map to slots 1 and 2, in the same order they are passed to super; the
        // root is slot 0.
        viewsWithIds.put(R.id.memberTermButton, 1);
        viewsWithIds.put(R.id.privacyPolicyButton, 2);
    }
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public PrivacyPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private PrivacyPolicyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit used. It is cleared by executeBindings and never set again, because
                // nothing can change.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is reported as accepted, although none is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass is clearing the flags; no view is touched.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
