/*
 * Binds two Boolean inputs through BindingAdapters.setVisibleIf: empty controls the progress bar's
 * visibility and loading controls the message text's visibility. The recycler view is captured
 * only for the superclass and receives no bindings here. Setters mark 0x1 (loading) or 0x2 (empty)
 * and request a rebind. invalidateAll marks 0x4, which both masks in executeBindings include, so
 * the first pass sets both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class PremiumArticleBinding extends FragmentPremiumNewArticleListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.premium_article_recyclerview, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * These two views and the root layout are held only by this subclass and are filled from slots
     * 1, 2 and 0 of the mapped array.
     */
    private final ProgressBar progressBar;
    private final TextView messageText;

    public PremiumArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, progress bar and message text come from binding tags, and the
        // recycler view comes from viewIdMap at slot 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, PremiumArticleBinding.bindingComponent, viewIdMap));
    }
    private PremiumArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        setRootTag(root);
        // invalidate bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Id 87 is the same id RecyclerToolbarBinding uses for its empty setter; any id other than
        // 73 or 87 returns false.
        switch (variableId) {
            case 73 : {
                setLoading((java.lang.Boolean) variable);
                break;
            }
            case 87 : {
                setEmpty((java.lang.Boolean) variable);
                break;
            }
            default: {
                return false;
            }
        } // switch
        return true;
    }


    @Override
    public void setLoading(java.lang.Boolean loading1) {

        this.loading = loading1;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setEmpty(java.lang.Boolean empty1) {

        this.empty = empty1;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one synchronized block keeps concurrent setter bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        java.lang.Boolean empty = this.empty;

        // Mask 0x6 means empty (0x2) or full invalidation (0x4). For example, after only
        // setLoading the flags are 0x1, so this branch is skipped and only the 0x5 branch below
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setVisibleIf(this.progressBar, empty);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 means loading (0x1) or full invalidation; loading is passed without
            // unboxing.
            BindingAdapters.setVisibleIf(this.messageText, loading);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): empty
        flag 2 (0x4L): null
    flag mapping end*/
}
