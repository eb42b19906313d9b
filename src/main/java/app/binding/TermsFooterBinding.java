/*
 * Wraps a footer of three TextViews, for membership terms, privacy policy and legal policy going
 * by their ids, all handed to the superclass, with only the root kept locally. No variable is
 * bound: invalidateAll sets a single dirty bit, and executeBindings clears it without writing to
 * any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public class TermsFooterBinding extends PremiumSubscriptionFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1, 2 and 3 hold the membership, privacy and legal views; the super call receives them
     * in the order 3, 1, 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.membership_term_text_view, 1);
        sViewsWithIds.put(R.id.privacy_policy_text_view, 2);
        sViewsWithIds.put(R.id.legal_policy_text_view, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TermsFooterBinding(final DataBindingComponent root, View view) {
        // 4 slots: the root plus the three text views.
        this(root, view, ViewDataBinding.mapBindings(root, view, 4,
                sIncludes, sViewsWithIds));
    }

    private TermsFooterBinding(final DataBindingComponent root, View view, final Object[] objs) {
        super(root, view, 0
                , (TextView) objs[3]
                , (TextView) objs[1]
                , (TextView) objs[2]
        );
        this.rootLayout = (ConstraintLayout) objs[0];
        // Only the root's tag is cleared; the three id-mapped views keep theirs.
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one flag is set here and cleared by executeBindings, so hasPendingBindings is
            // true in between.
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
            // No view is written, so a rebind has no visible effect.
            dirtyFlags = 0L;
        }
    }
}
