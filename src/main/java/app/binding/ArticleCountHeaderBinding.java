/*
 * Binds one integer count into a header TextView through a formatted string resource. setVariable
 * or setCount stores the count, marks bit 0 of dirtyFlags and requests a rebind, while
 * invalidateAll marks bit 1 instead. executeBindings later takes and clears dirtyFlags under the
 * object lock, then formats and writes the text if either bit was set. The TextView handed to the
 * superclass is a different view from the one whose text is written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.welvalin.tokyocalendarandroid.R;

public class ArticleCountHeaderBinding extends StoryArticleHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the header view's id to slot 2 of the array that mapBindings fills; slot 0 is the root,
     * and slot 1 is filled without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_text_view, 2);
    }

    private final ConstraintLayout rootLayout;
    private final TextView headerText2;
    /**
     * Starts with every bit set; the constructor then narrows it to the full-rebind bit through
     * invalidateAll, so a binding is pending from construction until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ArticleCountHeaderBinding(final DataBindingComponent root, View view) {
        // Asks for 3 slots, one for each index the private constructor reads (0 to 2).
        this(root, view, ViewDataBinding.mapBindings(root, view, 3,
                sIncludes, sViewsWithIds));
    }

    private ArticleCountHeaderBinding(final DataBindingComponent root, View view, final Object[] objs) {
        super(root, view, 0
                , (TextView) objs[2]
        );
        this.rootLayout = (ConstraintLayout) objs[0];
        // Drops the tag the root carried into mapping before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.headerText2 = (TextView) objs[1];
        this.headerText2.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending count bit collapses into the full-rebind
            // bit, which the mask 3 in executeBindings still catches.
            dirtyFlags = 2L;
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
        // Id 7 is the count variable, the same id setCount passes to notifyPropertyChanged; any
        // other id returns false so the caller knows it was not handled.
        if (7 == variableId) {
            setCount((java.lang.Integer) object);
        } else var = false;
        return var;
    }

    @Override
    public void setCount(Integer count) {
        // Every call marks bit 0 even when the value is unchanged, so repeating setCount still
        // rewrites the text.
        this.count = count;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter running during the
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer srcVar = this.count;
        String countText = null;
        // bit 0: count changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0L) {
            // Example: after setCount(12) alone, dirtyFlags is 1, 1 & 3 is nonzero, and the
            // resource is formatted with 12 as its argument.
            countText = this.headerText2.getResources().getString(R.string.articles_in_total_volume, srcVar);
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText2, countText);
        }
    }
}
