/*
 * Binds two Strings to a list header. articleCategory sets the header text under bit 0x2.
 * articleTitle drives the empty view's visibility and both the image and the visibility of the
 * close button under bit 0x1. Bit 0x4 is a full invalidation shared by both masks: 0x5 for the
 * title and 0x6 for the category. For example, setArticleCategory alone leaves flags at 0x2, which
 * passes only 0x6, so just headerText is rewritten.
 */
package app.binding;

import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class ShowMoreBinding extends SameStoryArticleListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Four views with no bindings map to slots 4 to 7 and are passed to super untouched.
        viewsWithIds.put(R.id.border_first, 4);
        viewsWithIds.put(R.id.boarder_second, 5);
        viewsWithIds.put(R.id.article_recycler_view, 6);
        viewsWithIds.put(R.id.show_more_button, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public ShowMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ShowMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.emptyView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both 0x5 and 0x6, so the first pass writes every bound view.
                dirtyFlags = 0x4L;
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
            // 65 selects articleTitle and 170 selects articleCategory; other ids return false.
            if (65 == variableId) {
                setArticleTitle((java.lang.String) variable);
            }
            else if (170 == variableId) {
                setArticleCategory((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setArticleTitle(java.lang.String articleTitle) {
        this.articleTitle = articleTitle;
        synchronized(this) {
            // Bit 0x1 feeds only the 0x5 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setArticleCategory(java.lang.String articleCategory) {
        this.articleCategory = articleCategory;
        synchronized(this) {
            // Bit 0x2 feeds only the 0x6 mask.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and cleared under the lock; a setter racing with this pass sets
            // bits for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String articleTitle = this.articleTitle;
        java.lang.String articleCategory = this.articleCategory;
        boolean articleTitleH_emptyBoo = false;
        boolean articleTitleHBooVISIBLEGONE = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null title is not treated as empty, so null yields visible. "" yields hidden,
                // and "abc" yields visible.
                if (articleTitle != null) {
                    articleTitleH_emptyBoo = articleTitle.isEmpty();
                }
                // read articleTitleH_emptyBoo ? false:true
                articleTitleHBooVISIBLEGONE = !(articleTitleH_emptyBoo);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.view.View value = this.emptyView;
            // The empty view and the close button share one visibility value.
            app.binding2.BindingAdapters.setVisibleIf(value, articleTitleHBooVISIBLEGONE);
            android.widget.ImageButton value_1 = this.closeButton;
            // The close button loads its image from the title string, and that same string decides
            // whether the button is visible.
            app.binding2.BindingAdapters.setImageFromUrl(value_1, articleTitle);
            app.binding2.BindingAdapters.setVisibleIf(value_1, articleTitleHBooVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The category is written as plain text, and null is passed through.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, articleCategory);
        }
    }
}
