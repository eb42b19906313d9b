/*
 * Fills a card layout from one ResArticle, the only variable it accepts. setArticle stores the
 * article, sets bit 0x1 in mDirtyFlags under the lock and requests a rebind. invalidateAll sets
 * 0x2, and executeBindings acts when either bit passes mask 0x3. Each pass reads the article and
 * its option, derives texts, visibility flags and a lock icon, and writes them to the superclass's
 * views and to the volume view held here.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.Option;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;
import androidx.appcompat.content.res.AppCompatResources;

public class ArticleItemBinding3 extends SmallArticleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 12 holds the card view, which has no binding expression but is still passed to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_view, 12);
    }
    // views
    private final ConstraintLayout mRoot;
    /**
     * Holds slot 4, which shows the option's volume and is not passed to the superclass.
     */
    private final TextView mVolumeView;

    /**
     * Pending-change bits guarded by the lock on this: 0x1 marks the article and 0x2 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ArticleItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Collects the root's views into a 13-slot array; the casts below assume each slot's view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ArticleItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.titleText.setTag(null);
        this.categoryText.setTag(null);
        this.dateText.setTag(null);
        this.thumbnail.setTag(null);
        // The root and the volume view are kept here because the superclass constructor does not
        // receive them.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mVolumeView = (TextView) bindings[4];
        this.mVolumeView.setTag(null);
        this.badgeImage.setTag(null);
        this.divider.setTag(null);
        this.viewCountText.setTag(null);
        this.commentCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass after construction writes every view.
                mDirtyFlags = 0x2L;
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted and cast to ResArticle. Other ids return false, and a wrong type
        // throws ClassCastException.
        if (6 == variableId) {
            setArticle((ResArticle) variable);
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
            // Sets the article bit, which leads to the same single update block as a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock lets a setter called during this pass queue
            // another pass rather than be dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean articlePr = false;
        Option articleOption = null;
        boolean articleHasVideo = false;
        String articleTargetImage = null;
        String articleStory = null;
        boolean articlePremium = false;
        boolean articlePremiumMember = false;
        boolean articlePurchased = false;
        String articleCaption = null;
        int articleCommentCount = 0;

        String articleStringCommentCount = null;
        boolean articleNewArticleFlag = false;
        java.lang.String articleOptionMainCategoryName = null;
        java.lang.String articleOptionVolume = null;
        boolean storyIsEmpty = false;
        boolean volumeIsEmpty = false;
        boolean commentCountIsNotZero = false;
        boolean storyIsNotEmpty = false;
        boolean volumeIsNotEmpty = false;
        boolean articlePurchasedOrArticlePremiumMember = false;
        Drawable lockDrawable = null;
        int lockTint = 0;

        ResArticle article = this.article;

        // A null article leaves all locals at their defaults: null strings, false flags and a
        // comment count of 0.
        if ((dirtyFlags & 0x3L) != 0) {


            if (article != null) {
                // read Article.pr
                articlePr = article.isPrFlag();
                // read Article.option
                articleOption = article.getOption();
                // read Article.hasVideo
                articleHasVideo = article.getHasVideo();
                // read Article.targetImage
                articleTargetImage = article.getTargetImage();
                // read Article.story
                articleStory = article.getStoryLabel();
                // read Article.premiumMember
                articlePremiumMember = article.isPremiumMember();
                // read Article.caption
                articleCaption = article.getCaption();
                // read Article.premium
                articlePremium = article.isPremium();
                // read Article.commentCount
                articleCommentCount = article.getCommentCount();
            }


            // 0x10 means premiumMember is false, so purchased must be read below; 0x20 means the
            // OR is already true.
            if ((dirtyFlags & 0x3L) != 0) {
                if(articlePremiumMember) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


            // Here the volume comes from the option, not the article. A null option leaves volume
            // and category null and the new-article flag false. A null story or volume counts as
            // not empty in the checks below.
            if (articleOption != null) {
                // read ArticleOption.mainCategoryName
                articleOptionMainCategoryName = articleOption.getMainCategoryName();
                // read ArticleOption.volume
                articleOptionVolume = articleOption.getVolume();
                // read ArticleOption.newArticleFlag
                articleNewArticleFlag = articleOption.isNewArticleFlag();
            }
            // read String.valueOf(article.commentCount)
            articleStringCommentCount = String.valueOf(articleCommentCount);
            // read article.commentCount != 0
            commentCountIsNotZero = (articleCommentCount) != (0);
            // read article.story.isEmpty()
            storyIsEmpty = (articleStory != null) ? articleStory.isEmpty() : false;
            // read article.option.volume.isEmpty()
            volumeIsEmpty = (articleOptionVolume != null) ? articleOptionVolume.isEmpty() : false;
            // read !(article.story.isEmpty())
            storyIsNotEmpty = !(storyIsEmpty);
            // read !(article.option.volume.isEmpty())
            volumeIsNotEmpty = !(volumeIsEmpty);
        }

        // Example: premiumMember false sets 0x10 and purchased decides the lock; premiumMember
        // true skips the isPurchased call.
        if ((dirtyFlags & 0x10L) != 0) {
            if (article != null) {
                // read article.purchased
                articlePurchased = article.isPurchased();
            }
        }

        // True gives the unlock keyhole tinted olive green, false the premium lock tinted white.
        if ((dirtyFlags & 0x3L) != 0) {

                // read article.purchased || article.premiumMember
                articlePurchasedOrArticlePremiumMember = articlePurchased || articlePremiumMember;
                dirtyFlags |= articlePurchasedOrArticlePremiumMember ? 0x88L : 0x44L;

                // read article.purchased || article.premiumMember ? @drawable/unlock_keyhole : @drawable/lock_premium
                lockDrawable = AppCompatResources.getDrawable(this.thumbnail.getContext(),
                        articlePurchasedOrArticlePremiumMember ? R.drawable.unlock_keyhole : R.drawable.lock_premium);

                // read article.purchased || article.premiumMember ? @color/oliveGreen : @color/white
                lockTint = ViewDataBinding.getColorFromResource(this.thumbnail,
                        articlePurchasedOrArticlePremiumMember ? R.color.oliveGreen : R.color.white);

        }
        // Every view is written in one block, since there is only one variable.
        if ((dirtyFlags & 0x3L) != 0) {
            
            TextViewBindingAdapter.setText(this.titleText, articleCaption);
            
            TextViewBindingAdapter.setText(this.categoryText, articleOptionMainCategoryName);
            
            // dateText carries the comment count as text: 12 shows "12", while 0 gives "0" and
            // hides the view.
            TextViewBindingAdapter.setText(this.dateText, articleStringCommentCount);
            
            BindingAdapters.setVisibleIf(this.dateText, commentCountIsNotZero);
            
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, lockDrawable);
            
            BindingAdapters.setVisibleIf(this.thumbnail, articlePremium);
            
            BindingAdapters.setImageTintCompat(this.thumbnail, lockTint);
            
            // The volume view hides only when the volume is an empty string.
            TextViewBindingAdapter.setText(this.mVolumeView, articleOptionVolume);
            
            BindingAdapters.setVisibleIf(this.mVolumeView, volumeIsNotEmpty);
            
            // badgeImage is visible exactly when getHasVideo is true.
            BindingAdapters.setVisibleIf(this.badgeImage, articleHasVideo);
            
            // divider and viewCountText both follow the new-article flag.
            BindingAdapters.setVisibleIf(this.divider, articleNewArticleFlag);
            
            BindingAdapters.setVisibleIf(this.viewCountText, articleNewArticleFlag);
            
            // commentCountText follows the PR flag and receives no text here.
            BindingAdapters.setVisibleIf(this.commentCountText, articlePr);
            
            // likeCountText carries the story label and hides only for an empty label.
            TextViewBindingAdapter.setText(this.likeCountText, articleStory);
            
            BindingAdapters.setVisibleIf(this.likeCountText, storyIsNotEmpty);
            
            // iconImage loads the target image through the shared adapter with null and zero
            // options.
            BindingAdapters.setImageWithOptions(this.iconImage, articleTargetImage, null, null, null, 0, 0);
        }
    }
}
