/*
 * Fills the activity_article_list view fields by mapping ids to slots in the views array, and
 * tracks one dirty bit that each binding pass clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * activity_article_list has no variables, so a binding pass only clears the dirty flag.
 */
public class ActivityArticleListBindingImpl extends ActivityArticleListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root layout; each listed id maps to the slot whose view is passed to the
     * parent constructor, so these numbers and the casts below must match.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.ebookTitle, 2);
        sViewsWithIds.put(R.id.ebookList, 3);
        sViewsWithIds.put(R.id.ebookDivider, 4);
        sViewsWithIds.put(R.id.articleList, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starting at -1 (all bits set) makes hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityArticleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (View) bindings[4], (RecyclerView) bindings[3],
                (TextView) bindings[2], (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so returning false tells the caller the variable was not
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to bind; only the pending flag is reset.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
