/*
 * Binds one article list entry from two variables, an article and a selected flag, into badges,
 * texts, a thumbnail and two charge icons. Each setter records one bit in dirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock, then writes only the
 * views those bits touch. From the three input bits it derives further local bits that record
 * which branch each condition took, and those bits decide which extra values get computed. The
 * card background is set only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Article;

public class ArticleItemBinding2 extends SerializedArticleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that are located by id to their slots in the bindings array,
     * slots 15 to 20 out of 21.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_caption, 15);
        sViewsWithIds.put(R.id.article_caption_bottom, 16);
        sViewsWithIds.put(R.id.article_icon, 17);
        sViewsWithIds.put(R.id.article_icon_bg_white, 18);
        sViewsWithIds.put(R.id.comment_icon_w, 19);
        sViewsWithIds.put(R.id.article_item_separator, 20);
    }
    private final LinearLayout articleRoot;
    private final TextView eventTermText;
    private final TextView newBadge;
    private final TextView captionText;
    private final TextView lockIcon;
    private final TextView supplementText;
    private final TextView prBadge;
    private final ImageView premiumIcon;

    // 0x1: selected changed, 0x2: article changed, 0x4: rebind everything
    private long dirtyFlags = -1L;
    public ArticleItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 21 views into one array; the private constructor then casts each
        // slot to its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ArticleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (CardView) bindings[1]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
        );
        // Resets each bound view's tag to null once its slot has been read.
        this.cardView.setTag(null);
        this.bodyLayout.setTag(null);
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.articleRoot = (LinearLayout) bindings[0];
        this.articleRoot.setTag(null);
        this.lockIcon = (android.widget.TextView) bindings[13];
        this.lockIcon.setTag(null);
        this.premiumIcon = (android.widget.ImageView) bindings[14];
        this.premiumIcon.setTag(null);
        this.newBadge = (android.widget.TextView) bindings[4];
        this.newBadge.setTag(null);
        this.eventTermText = (android.widget.TextView) bindings[5];
        this.eventTermText.setTag(null);
        this.captionText = (android.widget.TextView) bindings[7];
        this.captionText.setTag(null);
        this.supplementText = (android.widget.TextView) bindings[8];
        this.supplementText.setTag(null);
        this.prBadge = (android.widget.TextView) bindings[9];
        this.prBadge.setTag(null);
        this.badgeImage.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits instead of adding to them, because 0x4 on its own
                // already forces every group of views to be written.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 from construction counts as pending, and so does any single setter
            // bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in the setters; an unknown id
        // changes nothing and returns false.
        if (96 == variableId) {
            // Unboxes the value, so a null or non-Boolean variable throws here.
            setSelected((boolean) variable);
        }
        else if (6 == variableId) {
            setArticle((jp.welvalin.tokyocalendarandroid.models.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(jp.welvalin.tokyocalendarandroid.models.Article Article) {
        // The field is written before the bit is set, so the next executeBindings sees the new
        // article; a null article leaves every text null and hides the new, PR and comment-body
        // views.
        this.mArticle = Article;
        synchronized(this) {
            // Bit 0x2 drives every article-derived view in executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x1 reaches only the lock and premium icons, the only views whose visibility
            // depends on selection.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the bits so that the derived bits added below never reach the
        // field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setter that runs during binding sets a fresh bit
            // and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        boolean selected = mSelected;
        Article article = mArticle;
        boolean notSelected = false;

        // Any input bit, including a full rebind, recomputes the selection branch: not selected
        // adds 0x40 and 0x100, selected adds 0x20 and 0x80.
        if ((dirtyFlags & 0x7L) != 0) {

                notSelected = !(selected);

            if ((dirtyFlags & 0x7L) != 0) {
                if(notSelected) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
        }
        java.lang.String articleArticleCaption = null;
        java.lang.String articleSupplement = null;
        java.lang.String articleVolume = null;
        boolean articleIsNew = false;
        java.lang.String articleCategoryName = null;
        java.lang.String articleCommentCntToString = null;
        boolean articleMovieCodeBadgeImageGetResourcesGetIntegervideo_code_none = false;
        boolean articleIsPr = false;
        boolean articleSupplementJavaLangObjectNull = false;
        boolean articleCommentCodeInt0 = false;
        java.lang.String articleEventTerm = null;
        boolean articleEventTermJavaLangObjectNull = false;

        // On an article change or a full rebind, every article field is read once; with a null
        // article they keep their defaults of null, false and 0.
        if ((dirtyFlags & 0x6L) != 0) {
            int articleCommentCode = 0;
            int articleMovieCode = 0;
            int articleCommentCnt = 0;

            if (article != null) {
                articleIsPr = article.isPr();
                articleCommentCode = article.getCommentCode();
                articleEventTerm = article.getEventTerm();
                articleSupplement = article.getSupplement();
                articleIsNew = article.isNew();
                articleArticleCaption = article.getArticleCaption();
                articleVolume = article.getVolume();
                articleMovieCode = article.getMovieCode();
                articleCommentCnt = article.getCommentCnt();
                articleCategoryName = article.getCategoryName();
            }

                articleCommentCodeInt0 = (articleCommentCode) != (0);
                articleEventTermJavaLangObjectNull = (articleEventTerm) != (null);
                articleSupplementJavaLangObjectNull = (articleSupplement) != (null);
                // The video badge shows whenever the movie code differs from the integer resource
                // named video_code_none.
                articleMovieCodeBadgeImageGetResourcesGetIntegervideo_code_none = (articleMovieCode) != (badgeImage.getResources().getInteger(R.integer.video_code_none));
                // The count is always turned into text, so a null article shows "0".
                articleCommentCntToString = java.lang.String.valueOf(articleCommentCnt);
            if((dirtyFlags & 0x6L) != 0) {
                // Records the comment-code branch as 0x400 for non-zero and 0x200 for zero; the
                // event-term and supplement branches below do the same with 0x1000/0x800 and
                // 0x10/0x8.
                if(articleCommentCodeInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(articleEventTermJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(articleSupplementJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        boolean articleSupplementIsEmptySupplement = false;
        // Runs only when the supplement is non-null, and makes it visible unless it is empty: ""
        // hides it and "abc" shows it.
        if ((dirtyFlags & 0x10L) != 0) {
            articleSupplementIsEmptySupplement = !((articleSupplement) != (null) ? articleSupplement.isEmpty() : false);
        }
        boolean articleEventTermIsEmptyEventTerm = false;
        if ((dirtyFlags & 0x1000L) != 0) {
            articleEventTermIsEmptyEventTerm = !((articleEventTerm) != (null) ? articleEventTerm.isEmpty() : false);
        }

        boolean articleCommentCntInt0 = false;
        boolean articleReadChargeCodeInt30 = false;
        boolean articleReadChargeCodeInt10 = false;
        // Runs if the comment-code branch or the not-selected branch was taken (0x400, 0x100 or
        // 0x40).
        if ((dirtyFlags & 0x540L) != 0) {
            // The comment body shows only when the comment code is non-zero and the count is
            // positive: code 1 with 3 comments shows it, while code 0 hides it whatever the count.
            articleCommentCntInt0 = (dirtyFlags & 0x400L) != 0 && ((article != null) ? article.getCommentCnt() : 0) > 0;
            if ((dirtyFlags & 0x140L) != 0) {
                int articleReadChargeCode = 0;
                if (article != null) {
                    articleReadChargeCode = article.getArticleReadChargeCode();
                }
                // Charge code 30 selects the premium icon and 10 the lock icon, each only while
                // not selected; for example, not selected with code 30 shows only the premium
                // icon.
                articleReadChargeCodeInt30 = (dirtyFlags & 0x100L) != 0 && (articleReadChargeCode) == (30);
                articleReadChargeCodeInt10 = (dirtyFlags & 0x40L) != 0 && (articleReadChargeCode) == (10);
            }
        }

        // Forces values whose branch was not taken to false, so a null term, a null supplement or
        // a zero comment code always means hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            if (!articleSupplementJavaLangObjectNull) {
                articleSupplementIsEmptySupplement = false;
            }
            if (!articleCommentCodeInt0) {
                articleCommentCntInt0 = false;
            }
            if (!articleEventTermJavaLangObjectNull) {
                articleEventTermIsEmptyEventTerm = false;
            }
        }
        else {
            articleSupplementIsEmptySupplement = false;
            articleEventTermIsEmptyEventTerm = false;
            articleCommentCntInt0 = false;
        }
        // Selection overrides the charge code: when selected, both icons are forced off.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!notSelected) {
                articleReadChargeCodeInt10 = false;
                articleReadChargeCodeInt30 = false;
            }
        }
        else {
            articleReadChargeCodeInt30 = false;
            articleReadChargeCodeInt10 = false;
        }

        // Writes all the article views together; a selection-only change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setVisibleIf(this.bodyLayout, articleCommentCntInt0);
            TextViewBindingAdapter.setText(this.titleText, articleCategoryName);
            BindingAdapters.setArticleImage(this.thumbnail, article);
            BindingAdapters.setVisibleIf(this.newBadge, articleIsNew);
            TextViewBindingAdapter.setText(this.eventTermText, articleEventTerm);
            BindingAdapters.setVisibleIf(this.eventTermText, articleEventTermIsEmptyEventTerm);
            TextViewBindingAdapter.setText(this.captionText, articleArticleCaption);
            TextViewBindingAdapter.setText(this.supplementText, articleSupplement);
            BindingAdapters.setVisibleIf(this.supplementText, articleSupplementIsEmptySupplement);
            BindingAdapters.setVisibleIf(this.prBadge, articleIsPr);
            BindingAdapters.setVisibleIf(this.badgeImage, articleMovieCodeBadgeImageGetResourcesGetIntegervideo_code_none);
            TextViewBindingAdapter.setText(this.dateText, articleCommentCntToString);
            TextViewBindingAdapter.setText(this.countText, articleVolume);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applies the card color only on a full rebind, since no variable affects it.
            this.cardView.setCardBackgroundColor(getColorFromResource(this.cardView, R.color.wBack));
        }
        // The lock and premium icons refresh on any change, because they depend on both variables.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisibleIf(this.lockIcon, articleReadChargeCodeInt10);
            BindingAdapters.setVisibleIf(this.premiumIcon, articleReadChargeCodeInt30);
        }
    }
}
