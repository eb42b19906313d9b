/*
 * Fills a story card from one Story, accepted under variable id 158. setStory stores it, sets bit
 * 0x1 and requests a rebind; invalidateAll sets 0x2, and executeBindings acts on either bit. Each
 * pass reads the story, picks between a book-image card and a movie-image card, sets a lock icon
 * from purchased and premiumMember, and writes captions and images. The root, both cards and both
 * card images are held here because the superclass constructor does not receive them.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.Story;
import androidx.appcompat.content.res.AppCompatResources;

public class StoryItemBinding extends MyListStoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 9 and 10 hold views that have no expression but are still passed to the
        // superclass.
        sViewsWithIds.put(R.id.image_view, 9);
        sViewsWithIds.put(R.id.story_border, 10);
    }
    // views
    private final ConstraintLayout mRoot;
    /**
     * Slots 1 and 2 are the card and image for the movie image.
     */
    private final CardView mMovieCard;
    private final ImageView mMovieImage;
    /**
     * Slots 3 and 4 are the card and image for the book image.
     */
    private final CardView mImageCard;
    private final ImageView mImage;

    /**
     * Pending-change bits guarded by the lock on this: 0x1 marks the story and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public StoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the views into an 11-slot array; the casts below assume each slot's type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[6]
            , (ImageView) bindings[8]
            , (View) bindings[10]
            );
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.thumbnail.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mMovieCard = (CardView) bindings[1];
        this.mMovieCard.setTag(null);
        this.mMovieImage = (ImageView) bindings[2];
        this.mMovieImage.setTag(null);
        this.mImageCard = (CardView) bindings[3];
        this.mImageCard.setTag(null);
        this.mImage = (ImageView) bindings[4];
        this.mImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 158 is accepted. Other ids return false, and a non-Story value throws
        // ClassCastException.
        if (158 == variableId) {
            setStory((Story) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStory(Story Story) {
        this.story = Story;
        synchronized(this) {
            // Bit 0x1 passes mask 0x3, just as the full-rebind bit does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and zero under the lock so that a setStory during this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyLead = null;
        java.lang.String storyStoryBookCategoryCodeName = null;
        java.lang.String storyCaption = null;
        boolean storyPremiumMember = false;
        java.lang.String storyBookMovieImage = null;
        boolean storyPurchased = false;
        java.lang.String storyBookImage = null;
        boolean movieCardVisible = false;
        boolean storyBookMovieImageIsNotEmpty = false;
        boolean storyBookImageIsEmpty = false;
        boolean storyBookImageIsNotEmpty = false;
        boolean storyPremium = false;
        boolean storyPurchasedOrStoryPremiumMember = false;
        Drawable lockDrawable = null;
        int lockTint = 0;

        Story story = this.story;

        // A null story leaves all locals at their defaults, so texts are cleared and the lock is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {


            if (story != null) {
                // read Story.lead
                storyLead = story.getLead();
                // read Story.storyBookCategoryCodeName
                storyStoryBookCategoryCodeName = story.getStoryBookCategoryCodeName();
                // read Story.caption
                storyCaption = story.getCaption();
                // read Story.bookMovieImage
                storyBookMovieImage = story.getBookMovieImagePath();
                // read Story.premiumMember
                storyPremiumMember = story.isPremiumMember();
                // read Story.bookImage
                storyBookImage = story.getBookImagePath();
                // read Story.hasPrice
                storyPremium = story.getHasPrice();
            }


            // 0x100 marks premiumMember as false, which makes the block below read purchased.
            if ((dirtyFlags & 0x3L) != 0) {
                if(storyPremiumMember) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read Story.bookImage.isEmpty()
            storyBookImageIsEmpty = storyBookImage != null ? storyBookImage.isEmpty() : false;

            // 0x20 marks an empty-string book image, the only case in which the movie image is
            // checked below.
            if ((dirtyFlags & 0x3L) != 0) {
                if(storyBookImageIsEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read !(Story.bookImage.isEmpty())
            storyBookImageIsNotEmpty = !storyBookImageIsEmpty;
        }

        // Example: premiumMember true skips isPurchased and the OR below is true; premiumMember
        // false reads purchased.
        if ((dirtyFlags & 0x100L) != 0) {
            // read Story.purchased
            storyPurchased = (story != null) ? story.isPurchased() : false;
        }

        // A null movie path counts as not empty, so a book image of "" with a null movie image
        // still shows the movie card.
        if ((dirtyFlags & 0x20L) != 0) {
            // read !(Story.bookMovieImage.isEmpty())
            storyBookMovieImageIsNotEmpty = !(storyBookMovieImage != null ? storyBookMovieImage.isEmpty() : false);
        }


        // A null book image is not empty either, so it hides the movie card and shows the image
        // card.
        if ((dirtyFlags & 0x3L) != 0) {

                // the movie card is shown only when there is no book image but a movie image
                movieCardVisible = storyBookImageIsEmpty ? storyBookMovieImageIsNotEmpty : false;

                // read Story.purchased || Story.premiumMember
                storyPurchasedOrStoryPremiumMember = storyPurchased || storyPremiumMember;
                dirtyFlags |= storyPurchasedOrStoryPremiumMember ? 0x88L : 0x44L;

                // read Story.purchased || Story.premiumMember ? @drawable/unlock_keyhole : @drawable/lock_premium
                lockDrawable = AppCompatResources.getDrawable(this.thumbnail.getContext(),
                        storyPurchasedOrStoryPremiumMember ? R.drawable.unlock_keyhole : R.drawable.lock_premium);

                // read Story.purchased || Story.premiumMember ? @color/oliveGreen : @color/white
                lockTint = ViewDataBinding.getColorFromResource(this.thumbnail,
                        storyPurchasedOrStoryPremiumMember ? R.color.oliveGreen : R.color.white);

        }
        // Both images are loaded on each pass whether or not their card is visible.
        if ((dirtyFlags & 0x3L) != 0) {
            
            TextViewBindingAdapter.setText(this.titleText, storyCaption);
            
            // dateText carries the category code name, and countText below carries the lead.
            TextViewBindingAdapter.setText(this.dateText, storyStoryBookCategoryCodeName);
            
            TextViewBindingAdapter.setText(this.countText, storyLead);
            
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, lockDrawable);
            
            BindingAdapters.setImageTintCompat(this.thumbnail, lockTint);
            
            // The lock shows only when getHasPrice is true.
            BindingAdapters.setVisibleIf(this.thumbnail, storyPremium);
            
            BindingAdapters.setVisibleIf(this.mMovieCard, movieCardVisible);
            
            BindingAdapters.setImageWithOptions(this.mMovieImage, storyBookMovieImage, null, null, null, 0, 0);
            
            BindingAdapters.setVisibleIf(this.mImageCard, storyBookImageIsNotEmpty);
            
            BindingAdapters.setImageWithOptions(this.mImage, storyBookImage, null, null, null, 0, 0);
        }
    }
}
