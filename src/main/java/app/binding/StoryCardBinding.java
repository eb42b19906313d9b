/*
 * Binds one Story to a card: three text fields, a lock icon whose drawable and tint show whether
 * the story is unlocked, and two image card pairs of which at most one is visible. The story
 * variable uses bit 1 and invalidateAll uses bit 2, and every view write sits under the mask 3, so
 * any change rewrites the whole card. Inside executeBindings, higher bits are ORed only into the
 * local copy of the flags to record branch outcomes. Two of those bits, 0x10 and 0x80, gate later
 * reads. A null story behaves like a non-premium, unpurchased story with no price and null paths.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.Story;
import app.binding2.BindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StoryCardBinding extends ItemStoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // image_view and story_border are found by id at slots 9 and 10. They are handed to the
        // base class as a ConstraintLayout and a plain View.
        sViewsWithIds.put(R.id.image_view, 9);
        sViewsWithIds.put(R.id.story_border, 10);
    }
    /**
     * The root and the two card/image pairs from slots 0 to 4 are held privately here because the
     * base class does not expose them.
     */
    @NonNull
    private final CardView movieCard;
    @NonNull
    private final ImageView movieImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CardView priceCard;
    @NonNull
    private final ImageView bookImage;
    private long dirtyFlags = -1L;

    public StoryCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[7], (ConstraintLayout) bindings[9], (TextView) bindings[6], (ImageView) bindings[8], (View) bindings[10]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceCard = (CardView) bindings[1];
        this.priceCard.setTag(null);
        this.bookImage = (ImageView) bindings[2];
        this.bookImage.setTag(null);
        this.movieCard = (CardView) bindings[3];
        this.movieCard.setTag(null);
        this.movieImage = (ImageView) bindings[4];
        this.movieImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the all-bit; combined with the story bit 1 it forms the mask 3 used throughout
            // executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 158 is the only variable. A wrong type fails the cast, and any other id returns
        // false.
        if (158 == variableId) {
            setStory((Story) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStory(@Nullable Story story) {
        this.story = story;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Story story = this.story;
        boolean storyIsPremiumMember;
        boolean storyHasPrice;
        boolean bookImagePathIsEmpty;
        String storyLead;
        String category;
        String caption;
        String bookImagePath;
        int bookImageVisibility;
        String bookMovieImagePath;
        if ((dirtyFlags & 3L) != 0L) {
            if (story != null) {
                storyLead = story.getLead();
                storyIsPremiumMember = story.isPremiumMember();
                category = story.getStoryBookCategoryCodeName();
                caption = story.getCaption();
                bookMovieImagePath = story.getBookMovieImagePath();
                bookImagePath = story.getBookImagePath();
                storyHasPrice = story.getHasPrice();
            } else {
                storyLead = null;
                storyIsPremiumMember = false;
                category = null;
                caption = null;
                bookMovieImagePath = null;
                bookImagePath = null;
                storyHasPrice = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (storyIsPremiumMember) {
                    // 0x10 marks a non-premium member, and only that bit allows
                    // story.isPurchased() to be read below.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A null book path counts as not empty, so the movieCard pair stays VISIBLE for null
            // and only "" hides it.
            if (bookImagePath != null) {
                bookImagePathIsEmpty = bookImagePath.isEmpty();
            } else {
                bookImagePathIsEmpty = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (bookImagePathIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            boolean hasBookImage = !bookImagePathIsEmpty;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasBookImage ? 8L : 4L;
            }
            // When a path exists, for example "b.jpg", movieCard becomes VISIBLE and loads it; for
            // "" it becomes GONE.
            bookImageVisibility = hasBookImage ? View.VISIBLE : View.GONE;
        } else {
            bookImagePathIsEmpty = false;
            storyLead = null;
            category = null;
            caption = null;
            storyIsPremiumMember = false;
            bookMovieImagePath = null;
            storyHasPrice = false;
            bookImagePath = null;
            bookImageVisibility = View.VISIBLE;
        }
        // The purchase state only matters for non-premium members.
        boolean storyIsPurchased;
        // For example, a non-premium story returns isPurchased(), while a premium story skips the
        // call here and is treated as unlocked a few steps later.
        if ((dirtyFlags & 0x10L) != 0L && story != null) {
            storyIsPurchased = story.isPurchased();
        } else {
            storyIsPurchased = false;
        }
        boolean showMovieImage;
        if ((dirtyFlags & 0x80L) != 0L) {
            // Reached only when the book path is "". A null movie path counts as non-empty and is
            // treated as shown.
            showMovieImage = !(bookMovieImagePath != null ? bookMovieImagePath.isEmpty() : false);
        } else {
            showMovieImage = false;
        }
        Drawable lockDrawable;
        int lockTint;
        int movieImageVisibility;
        if ((dirtyFlags & 3L) != 0L) {
            if (storyIsPremiumMember) {
                // Premium membership overrides the purchase state, so a premium story always shows
                // as unlocked.
                storyIsPurchased = true;
            }
            // The movie image is shown only when there is no book image.
            if (!bookImagePathIsEmpty) {
                // This keeps the two card pairs mutually exclusive. A book path of "" with movie
                // path "m.jpg" shows priceCard; "b.jpg" shows movieCard; both "" hides both.
                showMovieImage = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // 10240 is 0x2800 and 5120 is 0x1400. These bits live only in the local copy and
                // are discarded when the method returns.
                dirtyFlags |= storyIsPurchased ? 10240L : 5120L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showMovieImage ? 512L : 256L;
            }
            // An unlocked story gets unlock_keyhole tinted oliveGreen; a locked one gets
            // lock_premium tinted white.
            lockDrawable = AppCompatResources.getDrawable(this.thumbnail.getContext(), storyIsPurchased ? R.drawable.unlock_keyhole : R.drawable.lock_premium);
            lockTint = ViewDataBinding.getColorFromResource(this.thumbnail, storyIsPurchased ? R.color.oliveGreen : R.color.white);
            movieImageVisibility = showMovieImage ? View.VISIBLE : View.GONE;
        } else {
            lockTint = 0;
            lockDrawable = null;
            movieImageVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, caption);
            TextViewBindingAdapter.setText(this.subtitleText, category);
            TextViewBindingAdapter.setText(this.dateText, storyLead);
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, lockDrawable);
            BindingAdapters.setImageTintCompat(this.thumbnail, lockTint);
            // The lock icon appears only when the story has a price, so a null story hides it.
            BindingAdapters.setVisibleIf(this.thumbnail, storyHasPrice);
            this.priceCard.setVisibility(movieImageVisibility);
            // The priceCard pair loads the movie path, and the movieCard pair loads the book path.
            BindingAdapters.setImageWithOptions(this.bookImage, bookMovieImagePath, null, null, null, 0, 0);
            this.movieCard.setVisibility(bookImageVisibility);
            BindingAdapters.setImageWithOptions(this.movieImage, bookImagePath, null, null, null, 0, 0);
        }
    }
}
