/*
 * Binds a ResArticle to an article card layout. It maps the inflated views into slots and keeps a
 * bitmask of pending changes. On each rebind it copies article and option values into texts,
 * visibility switches, a lock or unlock icon with a tint, and an image loaded from a URL. Setting
 * the article marks bit 0x1 and invalidateAll marks bit 0x4. executeBindings snapshots and clears
 * the mask under the object lock and pushes values only when one of those two bits is set.
 */
package app.binding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.Option;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;
import androidx.appcompat.content.res.AppCompatResources;

public class ArticleCardBinding2 extends MyListArticleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The card view is not bound to any value here, so it is located by its id and stored in
        // slot 10 of the 11-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 10);
    }
    private final ConstraintLayout mRoot;
    private final TextView mVolume;
    /**
     * All bits start set, but the constructor's invalidateAll then replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ArticleCardBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-element array (slots 0 to 10) from the root; slot 0 is the root
        // layout and slot 3 the volume text, and the rest go to the parent constructor in the
        // order it expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                11, sIncludes, sViewsWithIds));
    }

    private ArticleCardBinding2(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                ,(CardView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );

        // Clearing the tags removes the binding markers left on the views once they have been
        // mapped.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mVolume = (TextView) bindings[3];
        this.mVolume.setTag(null);
        this.badgeImage.setTag(null);
        this.countText.setTag(null);
        this.categoryText.setTag(null);
        this.favoriteIcon.setTag(null);

        setRootTag(root);
        // Schedules the first full bind, so the views get values even before an article is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests 0x5, so this bit alone
                // triggers every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x4, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 6 and 31 are accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException from the cast.
        if (6 == variableId) {
            setArticle((ResArticle) variable);
        } else if (31 == variableId) {
            setHeadline((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(ResArticle Article) {
        this.article = Article;
        synchronized(this) {
            // Bit 0x1 marks the article as changed; requestRebind then schedules executeBindings,
            // which reads this.article.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setHeadline(String v) {
        // Only stores the value in displayDate; it sets no dirty bit, requests no rebind, and
        // executeBindings does not read it.
        this.displayDate = v;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setArticle call during binding sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean commentsCount = false;
        boolean categoryHasContent = false;
        ResArticle article = this.article;
        boolean volumeVisible = false;
        String headLineText = null;
        int commentsCountString = 0;
        String volumeLabel = null;
        String volumeString = null;
        boolean hasVideo = false;
        String imageUrl = null;
        boolean articlePremium = false;
        String countOfComents = null;
        boolean prFlag = false;
        boolean isPurchased = false;
        boolean memberPremium = false;
        String categoryLabel = null;
        Option articleOption = null;
        long flag1 = dirtyFlags & 0x5L;
        if (flag1 != 0) {
            // With a null article every local keeps its default: the texts stay null,
            // countOfComents becomes "0", and purchased ends up false.
            if (article != null) {
                prFlag = article.isPrFlag();
                articleOption = article.getOption();
                hasVideo = article.getHasVideo();
                imageUrl = article.getTargetImage();
                categoryLabel = article.getStoryLabel();
                articlePremium = article.isPremiumMember();
                headLineText = article.getCaption();
                memberPremium = article.isPremium();
                commentsCountString = article.getCommentCount();
            }
            if ((flag1) != 0) {
                // The 0x40 and 0x20 bits live only in the local copy; 0x20 (not a premium member)
                // is what makes the purchase check below run.
                if (articlePremium) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (articleOption != null) {
                volumeLabel = articleOption.getMainCategoryName();
                volumeString = articleOption.getVolume();
            }
            countOfComents = String.valueOf(commentsCountString);
            // For example, a count of 0 gives the text "0" and false visibility, while 12 gives
            // "12" and true.
            commentsCount = commentsCountString != 0;
            // A null label or volume counts as non-empty and yields true; only an empty string
            // yields false.
            boolean categoryEmpty = categoryLabel != null ? categoryLabel.isEmpty() : false;
            boolean volumeEmpty = volumeString != null ? volumeString.isEmpty() : false;
            categoryHasContent = !categoryEmpty;
            volumeVisible = !volumeEmpty;
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (article != null) {
                    // isPurchased is read only for non-premium members; for premium members it
                    // stays false, but purchased is forced to true below.
                    isPurchased = article.isPurchased();
                }
        }

        Drawable thumbnailImageSrc = null;
        int premiumColorNumber = 0;
        long flag2 = dirtyFlags & 0x5L;
        if (flag2 != 0) {
            // premium members see every article as unlocked
            boolean purchased = articlePremium ? true : isPurchased;
            if (flag2 != 0) {
                if (purchased) {
                    // These bits are set only in the local mask and are not tested later in this
                    // method.
                    dirtyFlags |= 0x110L;
                } else {
                    dirtyFlags |= 0x88L;
                }
            }
            // Example: a premium member or a purchased article gets the unlock_keyhole drawable
            // with an oliveGreen tint; otherwise it gets lock_premium with a white tint.
            thumbnailImageSrc = AppCompatResources.getDrawable(this.thumbnailImage.getContext(), purchased ? R.drawable.unlock_keyhole: R.drawable.lock_premium);
            premiumColorNumber = purchased ? ViewDataBinding.getColorFromResource(this.thumbnailImage, R.color.oliveGreen): ViewDataBinding.getColorFromResource(this.thumbnailImage, R.color.white);
        }
        // All views are rewritten together whenever bit 0x1 or 0x4 was set; there is no per-view
        // check.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, headLineText);

            TextViewBindingAdapter.setText(this.subtitleText, volumeLabel);

            TextViewBindingAdapter.setText(this.timeText, countOfComents);
            BindingAdapters.setVisibleIf(this.timeText, commentsCount);
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, thumbnailImageSrc);
            // The lock icon's visibility follows isPremium, independent of the purchase state that
            // picks its drawable and tint.
            BindingAdapters.setVisibleIf(this.thumbnailImage, memberPremium);
            BindingAdapters.setImageTintCompat(this.thumbnailImage, premiumColorNumber);

            TextViewBindingAdapter.setText(this.mVolume, volumeString);
            BindingAdapters.setVisibleIf(this.mVolume, volumeVisible);

            BindingAdapters.setVisibleIf(this.badgeImage, hasVideo);

            BindingAdapters.setVisibleIf(this.countText, prFlag);

            TextViewBindingAdapter.setText(this.categoryText, categoryLabel);
            BindingAdapters.setVisibleIf(this.categoryText, categoryHasContent);

            // The favorite icon receives the article's target image URL; the remaining option
            // arguments are passed as null or 0.
            BindingAdapters.setImageWithOptions(this.favoriteIcon, imageUrl, null, null, null, 0, 0);
        }
    }

}
