/*
 * Binds one ResArticle to a card of texts, images and visibility toggles on top of the
 * HomeTopLargeArticleBinding base. setArticle or setVariable marks a dirty bit and asks for a
 * rebind. executeBindings later copies and clears the bits, reads each article field once, and
 * writes the views in one pass. Bit 0x1 means the article changed and bit 0x2 means full
 * invalidation, so every view write is gated on the mask 0x3. The lock icon and its tint depend on
 * whether the reader is a premium member or has bought the article.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
import androidx.appcompat.content.res.AppCompatResources;

public class ArticleBinding extends HomeTopLargeArticleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids that carry no binding expression to the fixed slots 11 and 12 of the array
     * that mapBindings fills, so the constructor can cast those views by index.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_view, 11);
        viewIdMap.put(R.id.story_barrier, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with the
     * full-invalidation bit 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and returns 13 slots: slot 0 is the root, tagged views
        // fill slots 1 to 10, and viewIdMap supplies slots 11 and 12. The casts in the private
        // constructor depend on these exact positions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private ArticleBinding(DataBindingComponent bindingComponent, View root, Object[] me) {
        super(bindingComponent, root, 0
                , (TextView) me[6]
                , (CardView) me[11]  //   card_view
                , (TextView) me[8]
                , (TextView) me[9]
                , (ImageView) me[10]
                , (View) me[3]
                , (TextView) me[2]
                , (TextView) me[7]
                , (Barrier) me[12] //   story_barrier
                , (TextView) me[4]
                , (ImageView) me[1]
                , (TextView) me[5]
        );
        // Clearing the tags after mapping removes markers that were needed only to find the views.
        // setRootTag then links this binding to the root, and invalidateAll schedules the first
        // full bind.
        this.categoryView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.thumbnailView.setTag(null);
        this.rootLayout = (ConstraintLayout) me[0];
        this.rootLayout.setTag(null);
        this.overlay.setTag(null);
        this.commentCountView.setTag(null);
        this.likeCountView.setTag(null);
        this.authorView.setTag(null);
        this.avatarView.setTag(null);
        this.readMoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any per-variable bits, since bit 0x2 alone
            // already lets every gated write in executeBindings run.
            dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is handled; any other id returns false so the caller knows this
        // binding ignored it.
        if (6 == variableId) {
            setArticle((ResArticle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable ResArticle Article) {
        this.article = Article;
        synchronized (this) {
            // The bit is set under the lock before requestRebind, so a pass already running on
            // another thread leaves it for the next pass instead of losing it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means setter calls made during this pass mark fresh
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ResArticle article = this.article;

        boolean isPr = false;
        boolean isPremiumMember = false;
        boolean isPremium = false;
        String mainCategoryName = null;
        boolean isNewArticle = false;
        boolean commentCountNotZero = false;
        boolean volumeNotEmpty = false;
        String storyCaption = null;
        String caption = null;
        String overviewCategoryVolume = null;
        String commentCountText = null;
        String targetImage = null;
        boolean storyLabelNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
            Option articleOption = null;
            String volume = null;
            String storyLabel = null;
            int commentCount = 0;

            // A null article leaves every local at its default: texts null, flags false and the
            // comment count 0.
            if (article != null) {
                isPr = article.isPrFlag();
                articleOption = article.getOption();
                storyCaption = article.getStoryCaption();
                volume = article.getVolume();
                targetImage = article.getTargetImage();
                storyLabel = article.getStoryLabel();
                isPremiumMember = article.isPremiumMember();
                caption = article.getCaption();
                isPremium = article.isPremium();
                commentCount = article.getCommentCount();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // The 0x10 bit is set only for non-members, and it is what lets the purchase check
                // below read isPurchased; members skip that read.
                if (isPremiumMember) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if (articleOption != null) {
                mainCategoryName = articleOption.getMainCategoryName();
                overviewCategoryVolume = articleOption.getVolume();
                isNewArticle = articleOption.isNewArticleFlag();
            }

            // A null volume counts as not empty, so readMoreView stays visible with null text, and
            // only an empty string hides it. storyLabel follows the same rule for authorView.
            boolean volumeEmpty = volume != null ? volume.isEmpty() : false;
            // Example: a count of 3 gives the text "3" and a visible dateView, while 0 gives "0"
            // with dateView hidden.
            commentCountText = String.valueOf(commentCount);
            commentCountNotZero = commentCount != 0;
            boolean storyLabelEmpty = storyLabel != null ? storyLabel.isEmpty() : false;

            volumeNotEmpty = !volumeEmpty;
            storyLabelNotEmpty = !storyLabelEmpty;
        }

        boolean isWebPurchased = false;
        if ((dirtyFlags & 0x10L) != 0) {
            if (article != null) {
                isWebPurchased = article.isPurchased();
            }
        }

        Drawable lock;
        int color;
        if ((0x3L & dirtyFlags) != 0) {
            // premium members see the content as unlocked regardless of purchase
            boolean premiumPurchased = isWebPurchased;
            if (isPremiumMember) {
                premiumPurchased = true;
            }

            if ((0x3L & dirtyFlags) != 0) {
                if (premiumPurchased) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: a member, or a non-member whose isPurchased is true, gets unlock_keyhole
            // tinted oliveGreen; anyone else gets lock_premium tinted white. Both resources are
            // resolved from thumbnailView's context.
            lock = AppCompatResources.getDrawable(thumbnailView.getContext(), premiumPurchased ? R.drawable.unlock_keyhole : R.drawable.lock_premium);
            color = ViewDataBinding.getColorFromResource(thumbnailView, premiumPurchased ? (R.color.oliveGreen) : (R.color.white));
        } else {
            lock = null;
            color = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(categoryView, caption);
            TextViewBindingAdapter.setText(titleView, mainCategoryName);
            TextViewBindingAdapter.setText(dateView, commentCountText);

            BindingAdapters.setVisibleIf(dateView, commentCountNotZero);
            ImageViewBindingAdapter.setImageDrawable(thumbnailView, lock);

            // The lock drawable is set for every article, but thumbnailView is shown only when
            // isPremium is true.
            BindingAdapters.setVisibleIf(thumbnailView, isPremium);

            BindingAdapters.setImageTintCompat(thumbnailView, color);
            BindingAdapters.setVisibleIf(overlay, isNewArticle);
            BindingAdapters.setVisibleIf(commentCountView, isNewArticle);
            BindingAdapters.setVisibleIf(likeCountView, isPr);
            TextViewBindingAdapter.setText(authorView, storyCaption);
            BindingAdapters.setVisibleIf(authorView, storyLabelNotEmpty);
            BindingAdapters.setImageWithOptions(avatarView, targetImage, null, null, null, 0, 0);
            TextViewBindingAdapter.setText(readMoreView, overviewCategoryVolume);
            BindingAdapters.setVisibleIf(readMoreView, volumeNotEmpty);

        }
    }


}
