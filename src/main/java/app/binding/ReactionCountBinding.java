/*
 * Binds a PagerModel to five text views used as a page indicator with previous and next controls.
 * The current, next and previous page numbers are derived from getCurrentPage, and visibility and
 * enabled state come from isPageNext, hasNext and getEnableNext. setArticle, reached directly or
 * through id 110, stores the model in mArticle and marks 0x1; invalidateAll marks 0x2. Every view
 * update sits under mask 0x3, so any change rebinds all five views together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.article2.PagerModel;
import app.binding2.BindingAdapters;

public class ReactionCountBinding extends ButtonArticlePagerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent2 = null;

    /**
     * No untagged views need mapping, so all six slots come from binding tags.
     */
    private static final SparseIntArray viewIdMap = null;
    // views
    private final ConstraintLayout rootLayout;

    public ReactionCountBinding(androidx.databinding.DataBindingComponent bindingComponent2, View root2) {
        this(bindingComponent2, root2, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent2, root2, 6, ReactionCountBinding.bindingComponent2, viewIdMap));
    }
    private ReactionCountBinding(androidx.databinding.DataBindingComponent bindingComponent2, View root2, Object[] bindings) {
        super(bindingComponent2, root2, 0
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.categoryText.setTag(null);
        this.viewCountText.setTag(null);
        this.shareText.setTag(null);
        setRootTag(root2);
        // invalidate bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which the 0x3 mask covers, so the constructor's call makes the first
            // pass fill every view.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId2, Object variable2) {
        // Only id 110 is handled; other ids return false, and a non-PagerModel value throws
        // ClassCastException.
        switch (variableId2) {
            case 110 : {
                setArticle((PagerModel) variable2);
                break;
            }
            default: {
                return false;
            }
        } // switch
        return true;
    }


    @Override
    public void setArticle(PagerModel article2) {

        this.mArticle = article2;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId2, Object object2, int fieldId2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2 = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps a concurrent setArticle
            // bit for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagerModel article2 = this.mArticle;
        java.lang.String titleTextJavaLangStringValueOfArticleCurrentPage = null;
        java.lang.String nextPageText = null;
        java.lang.String previousPageText = null;
        boolean showNext = false;
        boolean showPrevious = false;
        boolean enableNext = false;
        boolean nextVisible = false;
        float titleTextFloat05F10F = 0.0f;

        if ((dirtyFlags2 & 0x3L) != 0) {
                int currentPage = 0;

                // With a null article, currentPage stays 0 and all booleans stay false, so the
                // texts become "0", "1" and "-1", the controls are disabled and dateText's alpha
                // is 0.5f.
                if (article2 != null) {
                    // read article.showNext, article.showPrevious, article.enableNext and article.currentPage
                    showNext = article2.isPageNext();
                    showPrevious = article2.hasNext();
                    enableNext = article2.getEnableNext();
                    currentPage = article2.getCurrentPage();
                }
                if ((dirtyFlags2 & 0x3L) != 0) {
                    dirtyFlags2 |= showNext ? 0x8L : 0x4L;
                }
                if ((dirtyFlags2 & 0x3L) != 0) {
                    dirtyFlags2 |= enableNext ? 0x20L : 0x10L;
                }
                // read !article.enableNext ? 0.5f : 1.0f
                titleTextFloat05F10F = ((!(enableNext)) ? (0.5f) : (1.0f));
                // Example: currentPage 3 gives "3" for titleText, "4" for categoryText and "2" for
                // shareText; no bounds are applied, so page 0 yields "-1".
                titleTextJavaLangStringValueOfArticleCurrentPage = String.valueOf(currentPage);
                nextPageText = String.valueOf(currentPage + 1);
                previousPageText = String.valueOf(currentPage - 1);
        }
        // the next page is only shown when it is both available and enabled
        if ((dirtyFlags2 & 0x3L) != 0 && showNext) {
            // When showNext is false, nextVisible keeps its false default; for example, showNext
            // false with enableNext true still passes false for categoryText.
            nextVisible = enableNext;
        }
        if ((dirtyFlags2 & 0x3L) != 0) {

            // dateText and categoryText both take their enabled state from enableNext, but their
            // visibility differs: dateText follows showNext alone, while categoryText needs
            // nextVisible.
            TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangStringValueOfArticleCurrentPage);
            this.dateText.setEnabled(enableNext);
            BindingAdapters.setVisibleIf(this.dateText, showNext);
            this.categoryText.setEnabled(enableNext);
            TextViewBindingAdapter.setText(this.categoryText, nextPageText);
            BindingAdapters.setVisibleIf(this.categoryText, nextVisible);
            // viewCountText and shareText both follow showPrevious, which is read from hasNext.
            BindingAdapters.setVisibleIf(this.viewCountText, showPrevious);
            TextViewBindingAdapter.setText(this.shareText, previousPageText);
            BindingAdapters.setVisibleIf(this.shareText, showPrevious);
            // View.setAlpha exists only from API 11, so the alpha update is guarded by the build
            // SDK level.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) { dateText.setAlpha(titleTextFloat05F10F); }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
        flag 2 (0x4L): article.showNext ? article.enableNext : false
        flag 3 (0x8L): article.showNext ? article.enableNext : false
        flag 4 (0x10L): article.enableNext ? 1.0f : 0.5f
        flag 5 (0x20L): article.enableNext ? 1.0f : 0.5f
    flag mapping end*/
}
