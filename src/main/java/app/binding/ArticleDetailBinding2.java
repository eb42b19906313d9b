/*
 * Fills a card layout from a ResArticle and an Integer rank. Each setter stores its value, ORs a
 * bit into mDirtyFlags under the lock on this and requests a rebind. executeBindings later takes
 * and clears those bits, derives texts, visibility flags and a lock icon, and writes them into the
 * views. Bit 0x1 marks the article, 0x2 the rank and 0x4 a full rebind, so article views refresh
 * under mask 0x5 and the rank text under mask 0x6. The constructor ends with invalidateAll so that
 * the first pass fills every view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.Option;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;
import jp.welvalin.tokyocalendarandroid.view.OutlineTextView;
import androidx.appcompat.content.res.AppCompatResources;

public class ArticleDetailBinding2 extends RankingArticleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the slots of views that carry no binding expression, so that mapBindings also collects
     * the guidelines, card and barrier passed to the superclass in slots 12 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_guideline, 12);
        sViewsWithIds.put(R.id.top_guideline, 13);
        sViewsWithIds.put(R.id.article_card_view, 14);
        sViewsWithIds.put(R.id.story_barrier, 15);
    }
    // views
    private final ConstraintLayout mRoot;
    /**
     * Holds slot 1, which receives the rank as text and is not passed to the superclass.
     */
    private final OutlineTextView mTitleText;
    /**
     * Holds slot 11, which receives the article's story-book image.
     */
    private final ImageView mImage;

    /**
     * Pending-change bits, read and written only under the lock on this. The initial all-ones
     * value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ArticleDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root's views into a 16-slot array whose indices match
        // sViewsWithIds and the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ArticleDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the inflated layout holds that view type in that slot; a mismatch
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (ImageView) bindings[9]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (Barrier) bindings[15]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (TextView) bindings[6]
            );
        // The tags were needed only for mapBindings to place views in slots, so each bound view's
        // tag is cleared.
        this.bottomCard.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.thumbnail.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleText = (OutlineTextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mImage = (ImageView) bindings[11];
        this.mImage.setTag(null);
        this.divider.setTag(null);
        this.viewCountText.setTag(null);
        this.rankText.setTag(null);
        this.badgeImage.setTag(null);
        this.dateText.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone passes both the 0x5 and 0x6 masks
                // and so rebinds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback is ignored and no rebind
        // follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by id: 110 goes to setArticle and 140 to setRank. Any other id returns false,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (110 == variableId) {
            setArticle((ResArticle) variable);
        }
        else if (140 == variableId) {
            setRank((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(ResArticle Article) {
        this.article = Article;
        synchronized(this) {
            // Only the article bit is set. In executeBindings 0x1 passes mask 0x5 but not 0x6, so
            // the rank text is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setRank(Integer Rank) {
        this.rank = Rank;
        synchronized(this) {
            // 0x2 passes only mask 0x6, so a new rank rewrites mTitleText alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResArticle article = this.article;
        Integer rank = this.rank;
        Option articleOption = null;
        java.lang.String articleTargetImage = null;
        java.lang.String articleStoryBookImage = null;
        java.lang.String articleCaption = null;
        java.lang.String articleVolume = null;
        boolean articleOptionNewArticleFlag = false;
        boolean articlePremiumMember = false;
        boolean articlePremium = false;
        java.lang.String articleStoryLabel = null;
        boolean articleStoryBookImageIsEmpty = false;
        java.lang.String optionMainCategoryName = null;
        String stringValueOfRank = null;
        boolean articlePurchased = false;
        int lockTint = 0;
        Drawable lockDrawable = null;
        boolean articlePurchasedOrArticlePremiumMember = false;
        boolean articleOptionVolumeIsEmpty = false;
        boolean articleStoryLabelIsEmpty = false;
        boolean articleStoryBookImageIsNotEmpty = false;
        boolean articleOptionVolumeIsNotEmpty = false;
        boolean articleStoryLabelIsNotEmpty = false;

        // With a null article every local keeps its default, so texts are cleared and flag-driven
        // views are hidden.
        if ((dirtyFlags & 0x5L) != 0) {


            if (article != null) {
                // read Article.option
                articleOption = article.getOption();
                // read Article.targetImage
                articleTargetImage = article.getTargetImage();
                // read Article.storyBookImage
                articleStoryBookImage = article.getStoryBookImage();
                // read Article.caption
                articleCaption = article.getCaption();
                // read Article.volume
                articleVolume = article.getVolume();
                // read Article.premiumMember
                articlePremiumMember = article.isPremiumMember();
                // read Article.premium
                articlePremium = article.isPremium();
                // read Article.story
                articleStoryLabel = article.getStoryLabel();
            }


            // Records which branch the purchased || premiumMember test needs: 0x80 is set when
            // premiumMember is false, and that bit makes the block below read purchased.
            if ((dirtyFlags & 0x5L) != 0) {
                if(articlePremiumMember) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }


            // A null option leaves the category name null and the new-article flag false. In the
            // checks below a null string counts as not empty, so a null story label still makes
            // rankText visible, with no text.
            if (articleOption != null) {
                // read ArticleOption.mainCategoryName
                optionMainCategoryName = articleOption.getMainCategoryName();
                // read ArticleOption.newArticleFlag
                articleOptionNewArticleFlag = articleOption.isNewArticleFlag();
            }
            // read article.storyBookImage.isEmpty()
            articleStoryBookImageIsEmpty = (articleStoryBookImage != null) ? articleStoryBookImage.isEmpty() : false;
            // read article.volume.isEmpty()
            articleOptionVolumeIsEmpty = (articleVolume != null) ? articleVolume.isEmpty() : false;
            // read article.story.isEmpty()
            articleStoryLabelIsEmpty = (articleStoryLabel != null) ? articleStoryLabel.isEmpty() : false;
            // read !(article.storyBookImage.isEmpty())
            articleStoryBookImageIsNotEmpty = !(articleStoryBookImageIsEmpty);
            // read !(article.story.isEmpty())
            articleStoryLabelIsNotEmpty = !(articleStoryLabelIsEmpty);
            // read !(article.volume.isEmpty())
            articleOptionVolumeIsNotEmpty = !(articleOptionVolumeIsEmpty);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // read String.valueOf(Rank); a missing rank is unboxed as 0
            stringValueOfRank = String.valueOf(ViewDataBinding.safeUnbox(rank));
        }

        // Example: premiumMember true sets 0x100, this block is skipped, and the test below is
        // true without calling isPurchased. premiumMember false sets 0x80, and purchased decides.
        if ((dirtyFlags & 0x80L) != 0) {
            // read Article.purchased
            articlePurchased = (article != null) ? article.isPurchased() : false;
        }


        // True picks the unlock keyhole tinted olive green, false the premium lock tinted white.
        // The colour is resolved through the thumbnail view and the drawable from its context.
        if ((dirtyFlags & 0x5L) != 0) {

                // read Article.purchased || Article.premiumMember
                articlePurchasedOrArticlePremiumMember = articlePurchased || articlePremiumMember;
                dirtyFlags |= articlePurchasedOrArticlePremiumMember ? 0x50L : 0x28L;

                // read Article.purchased || Article.premiumMember ? @color/oliveGreen : @color/white
                lockTint = ViewDataBinding.getColorFromResource(this.thumbnail,
                        articlePurchasedOrArticlePremiumMember ? R.color.oliveGreen : R.color.white);

                // read Article.purchased || Article.premiumMember ? @drawable/unlock_keyhole : @drawable/lock_premium
                lockDrawable = AppCompatResources.getDrawable(this.thumbnail.getContext(),
                        articlePurchasedOrArticlePremiumMember ? R.drawable.unlock_keyhole : R.drawable.lock_premium);

        }
        // The thumbnail carries the lock icon but is visible only when isPremium is true.
        if ((dirtyFlags & 0x5L) != 0) {
            
            // The bottom card hides only when the story-book image is an empty string.
            BindingAdapters.setVisibleIf(this.bottomCard, articleStoryBookImageIsNotEmpty);
            
            TextViewBindingAdapter.setText(this.titleText, articleCaption);
            
            TextViewBindingAdapter.setText(this.subtitleText, optionMainCategoryName);
            
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, lockDrawable);
            
            BindingAdapters.setVisibleIf(this.thumbnail, articlePremium);
            
            BindingAdapters.setImageTintCompat(this.thumbnail, lockTint);
            
            // mImage passes true as the fourth option where badgeImage passes null; both pass null
            // and zeros for the rest.
            BindingAdapters.setImageWithOptions(this.mImage, articleStoryBookImage, null, true, null, 0, 0);
            
            // divider and viewCountText share the new-article flag, so they show and hide
            // together.
            BindingAdapters.setVisibleIf(this.divider, articleOptionNewArticleFlag);
            
            BindingAdapters.setVisibleIf(this.viewCountText, articleOptionNewArticleFlag);
            
            // rankText carries the story label, not the rank, and hides only for an empty label.
            TextViewBindingAdapter.setText(this.rankText, articleStoryLabel);
            
            BindingAdapters.setVisibleIf(this.rankText, articleStoryLabelIsNotEmpty);
            
            BindingAdapters.setImageWithOptions(this.badgeImage, articleTargetImage, null, null, null, 0, 0);
            
            // dateText carries the article volume and hides only for an empty string.
            TextViewBindingAdapter.setText(this.dateText, articleVolume);
            
            BindingAdapters.setVisibleIf(this.dateText, articleOptionVolumeIsNotEmpty);
        }
        // Runs on the rank or full-rebind bit, independently of the article; for example, rank 3
        // shows "3".
        if ((dirtyFlags & 0x6L) != 0) {
            
            TextViewBindingAdapter.setText(this.mTitleText, stringValueOfRank);
        }
    }
}
