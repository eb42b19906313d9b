/*
 * Binds a ResArticle onto an article card. setArticle, or setVariable with id 6, stores the
 * article, sets bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings later reads and
 * clears those bits under the object lock, then pushes the article's texts, visibility flags, lock
 * overlay and thumbnail into the views. invalidateAll sets bit 0x2, which forces the same full
 * pass, and the constructor ends with it so the first bind always happens. hasPendingBindings
 * reports any bit not yet consumed.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.Option;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

/** Data binding implementation of {@link ArticleBinding2}. */
public class ArticleCardBindingImpl extends ArticleBinding2 {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Lets mapBindings find the card view by its R.id and place it at slot 10 of the 11-slot
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * videoIcon is held only by this class, not the base, and is taken from slot 2;
     * executeBindings drives its visibility from hasVideo.
     */
    private final android.widget.ImageView videoIcon;

    // Binding flags
    private long mDirtyFlags = -1L;

    public ArticleCardBindingImpl(DataBindingComponent bindingComponent, android.view.View view) {
        // mapBindings fills an 11-entry array (slots 0 to 10), and the private constructor casts
        // each slot by index. A slot holding a different view type fails there with
        // ClassCastException.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ArticleCardBindingImpl(DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                // Local field count
                0  ,
                // Views
                (android.widget.TextView) bindings[7],      // authorText
                (androidx.cardview.widget.CardView) bindings[10],                 // cardView
                (android.widget.TextView) bindings[9],      // categoryText
                (android.widget.ImageView) bindings[6],     // overlay
                (android.view.View) bindings[4],            // badge
                (android.widget.TextView) bindings[3],      // title
                (android.widget.TextView) bindings[8],      // dateText
                (android.widget.TextView) bindings[5],      // countText
                (android.widget.ImageView) bindings[1]      // thumbnail
        );
        // Views
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is reset to null once the view is held in a field; the card view
        // at slot 10, found by id, is left as it is.
        rootLayout.setTag(null);
        videoIcon = (android.widget.ImageView) bindings[2]; // videoIcon
        videoIcon.setTag(null);
        overlay.setTag(null);
        categoryText.setTag(null);
        authorText.setTag(null);
        countText.setTag(null);
        badge.setTag(null);
        title.setTag(null);
        dateText.setTag(null);
        thumbnail.setTag(null);

        // setRootTag ties the root view to this binding. invalidateAll then sets the full-rebind
        // bit, so the first executeBindings fills every view with null/false defaults even before
        // any article is set.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already selects every binding:
            // executeBindings tests with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean bound = true;
        // Only variable id 6 is accepted; any other id returns false, telling the caller nothing
        // was bound. A value of the wrong type fails the cast with ClassCastException.
        if (6 == variableId) {
            setArticle((ResArticle) value);
        } else {
            bound = false;
        }
        return bound;
    }

    @Override
    public void setArticle(ResArticle article) {
        this.article = article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are notified before the rebind is scheduled; the views
        // themselves change only in executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Consume the flags since the bindings consume the dirty state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The article is read once into a local, so a setArticle running during the pass cannot
        // swap objects halfway through; its new bit lands on the cleared field and triggers a
        // later pass.
        final ResArticle varArticle = article;

        long articleFlags = dirtyFlags & 0x3L;
        boolean varArticlePrFlag;
        boolean varArticleHasVideo;
        boolean varArticlePremiumMember;
        boolean varArticlePremium;
        boolean varArticleNewArticleFlag;
        boolean varArticleHashTagIsEmptyFlagNot;
        boolean varArticleStoryLabelIsEmptyFlagNot;
        String varArticleStoryCaption;
        String varArticleHashTag;
        String varArticleTargetImage;
        String varArticleCaption;

        if (articleFlags != 0L) {
            Option varArticleOption;
            String varArticleStoryLabel;
            if (varArticle != null) {
                varArticlePrFlag = varArticle.isPrFlag();
                varArticleOption = varArticle.getOption();
                varArticleStoryCaption = varArticle.getStoryCaption();
                varArticleHasVideo = varArticle.getHasVideo();
                varArticleHashTag = varArticle.getHashTag();
                varArticleTargetImage = varArticle.getTargetImage();
                varArticleStoryLabel = varArticle.getStoryLabel();
                varArticlePremiumMember = varArticle.isPremiumMember();
                varArticlePremium = varArticle.isPremium();
                varArticleCaption = varArticle.getCaption();
            } else {
                // With no article the boolean flags are all false, so videoIcon, overlay, badge,
                // title and dateText end up hidden.
                varArticlePrFlag = false;
                varArticleOption = null;
                varArticleStoryCaption = null;
                varArticleHasVideo = false;
                varArticleHashTag = null;
                varArticleTargetImage = null;
                varArticleStoryLabel = null;
                varArticlePremiumMember = false;
                varArticlePremium = false;
                varArticleCaption = null;
            }
            if (articleFlags != 0L) {
                if (varArticlePremiumMember) {
                    // Premium members set bit 0x20 and others set 0x10. Only 0x10 lets the
                    // isPurchased lookup below run, so isPurchased is never called for a premium
                    // member.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (varArticleOption != null) {
                varArticleNewArticleFlag = varArticleOption.isNewArticleFlag();
            } else {
                varArticleNewArticleFlag = false;
            }
            // varArticle.hashTag.isEmpty()
            boolean varArticleHashTagIsEmptyFlag = (varArticleHashTag != null) ? varArticleHashTag.isEmpty() : false;
            // varArticle.storyLabel.isEmpty()
            boolean varArticleStoryLabelIsEmptyFlag = (varArticleStoryLabel != null) ? varArticleStoryLabel.isEmpty() : false;
            // A null hash tag or story label counts as not empty, because the ternary yields
            // false, so categoryText and countText stay visible. Only an empty string hides them:
            // for hashTag "", isEmpty gives true and the negation gives false.
            varArticleHashTagIsEmptyFlagNot = !varArticleHashTagIsEmptyFlag;
            varArticleStoryLabelIsEmptyFlagNot = !varArticleStoryLabelIsEmptyFlag;
        } else {
            varArticleNewArticleFlag = false;
            varArticleStoryCaption = null;
            varArticleHashTag = null;
            varArticleTargetImage = null;
            varArticlePrFlag = false;
            varArticleHashTagIsEmptyFlagNot = false;
            varArticleHasVideo = false;
            varArticleStoryLabelIsEmptyFlagNot = false;
            varArticlePremiumMember = false;
            varArticlePremium = false;
            varArticleCaption = null;
        }

        // For non-members isPurchased decides the lock state; the null check on the article makes
        // it false when no article is set.
        boolean varArticleIsPurchasedVisibleFlag = (dirtyFlags & 0x10L) != 0L && varArticle != null ? varArticle.isPurchased() : false;
        long lockFlags = dirtyFlags & 0x3L;
        android.graphics.drawable.Drawable varArticleIsPurchasedVisibleDrawable;
        int varArticleTargetTextColor;
        if (lockFlags != 0L) {
            // Premium members see every article as unlocked
            if (varArticlePremiumMember) {
                varArticleIsPurchasedVisibleFlag = true;
            }
            if (lockFlags != 0L) {
                dirtyFlags |= varArticleIsPurchasedVisibleFlag ? 0x88L : 0x44L;
            }
            // Worked cases: a member, or a non-member with isPurchased true, gets unlock_keyhole
            // tinted oliveGreen. A non-member with isPurchased false gets lock_premium tinted
            // white. Both the drawable and the colour are resolved through the overlay's context.
            varArticleIsPurchasedVisibleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(overlay.getContext(), varArticleIsPurchasedVisibleFlag ? R.drawable.unlock_keyhole : R.drawable.lock_premium);
            varArticleTargetTextColor = getColorFromResource(overlay, varArticleIsPurchasedVisibleFlag ? R.color.oliveGreen : R.color.white);
        } else {
            varArticleIsPurchasedVisibleDrawable = null;
            varArticleTargetTextColor = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, varArticleCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, varArticleHashTag);
            app.binding2.BindingAdapters.setVisibleIf(this.categoryText, varArticleHashTagIsEmptyFlagNot);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable((android.widget.ImageView) this.overlay, varArticleIsPurchasedVisibleDrawable);
            // The overlay's visibility follows isPremium alone, apart from the lock state chosen
            // above, so a non-premium article hides the lock whatever isPurchased says.
            app.binding2.BindingAdapters.setVisibleIf(this.overlay, varArticlePremium);
            app.binding2.BindingAdapters.setImageTintCompat((android.widget.ImageView) this.overlay, varArticleTargetTextColor);
            app.binding2.BindingAdapters.setVisibleIf(this.videoIcon, varArticleHasVideo);
            // badge and title share the Option's newArticleFlag, so a null Option hides both.
            app.binding2.BindingAdapters.setVisibleIf(this.badge, varArticleNewArticleFlag);
            app.binding2.BindingAdapters.setVisibleIf(this.title, varArticleNewArticleFlag);
            // dateText is shown only for PR articles; its text is not set here.
            app.binding2.BindingAdapters.setVisibleIf(this.dateText, varArticlePrFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, varArticleStoryCaption);
            // countText takes storyCaption as its text, but its visibility is decided by
            // storyLabel, a different field.
            app.binding2.BindingAdapters.setVisibleIf(this.countText, varArticleStoryLabelIsEmptyFlagNot);
            android.widget.ImageView thumbnailView = this.thumbnail;
            // The placeholder_logo drawable is loaded from the thumbnail's context on every pass
            // and handed to setImageOrDrawable together with the target image string.
            app.binding2.BindingAdapters.setImageOrDrawable(thumbnailView, varArticleTargetImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailView.getContext(), R.drawable.placeholder_logo));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 value before invalidateAll
            // first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
