/*
 * Binds a card with a cover image, a badge image and a title text to four variables. Each setter
 * stores its value, sets one bit and requests a rebind. executeBindings() copies and clears the
 * bits, derives a lock state from the favorite and read flags, and updates each view only when its
 * mask matches. The two flags choose the cover's drawable and tint together, while the two strings
 * go to the title text and the badge image.
 */
package app.binding;

import android.view.View;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Bits are 0x1 favorite, 0x2 id 65, 0x4 id 170, 0x8 read and 0x10 full rebind. Bits from 0x20 to
 * 0x400 are set only on the local copy in executeBindings().
 */
public class CardItemBinding extends ItemEbookBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cardView has no expression, so it is found by id and placed in slot 4, which the
        // superclass receives as a ConstraintLayout.
        sViewsWithIds.put(R.id.cardView, 4);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;

    private long mDirtyFlags = -1L;

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the CardView root at 0, ImageViews at 1 and 3, a TextView at 2 and the
        // id-mapped view at 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, and every mask in executeBindings() includes it, so the first pass
            // sets all three views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. The favorite and read setters take boolean, so a null value
        // for id 96 or 99 throws NullPointerException on unboxing.
        if (96 == variableId) {
            setFavorite((Boolean) variable);
        }
        else if (65 == variableId) {
            setAuthor((java.lang.String) variable);
        }
        else if (170 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (99 == variableId) {
            setRead((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthor(java.lang.String Author) {
        // Kept in title; executeBindings() passes it to the badge image.
        this.title = Author;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setFavorite(boolean Favorite) {
        this.isFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setRead(boolean Read) {
        this.isRead = Read;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        // Kept in author; executeBindings() sets it as titleView's text.
        this.author = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        boolean isFavorite = false;
        android.graphics.drawable.Drawable lockDrawable = null;
        int lockTint = 0;
        java.lang.String title = null;
        java.lang.String author = null;
        boolean isUnlocked = false;
        boolean isRead = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        isFavorite = this.isFavorite;
        title = this.title;
        author = this.author;
        isRead = this.isRead;

        // The 0x80 and 0x100 bits record only the read branch on the local copy; mDirtyFlags never
        // receives them.
        if ((dirtyFlags & 0x19L) != 0) {
         if ((dirtyFlags & 0x19L) != 0) {
             if(isRead) {
                     dirtyFlags |= 0x100L;
             }
             else {
                     dirtyFlags |= 0x80L;
             }
         }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // unlocked when the item is a favorite or has been read
                isUnlocked = isFavorite ? true : isRead;
         if ((dirtyFlags & 0x19L) != 0) {
             if(isUnlocked) {
                     dirtyFlags |= 0x440L;
             }
             else {
                     dirtyFlags |= 0x220L;
             }
         }

                // Example: favorite false and read true give isUnlocked true, the unlock_keyhole
                // drawable and an oliveGreen tint; when both are false the cover gets lock_coin
                // and white.
                lockDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), isUnlocked ? R.drawable.unlock_keyhole : R.drawable.lock_coin);

                lockTint = isUnlocked ? androidx.databinding.ViewDataBinding.getColorFromResource(coverImage, R.color.oliveGreen) : androidx.databinding.ViewDataBinding.getColorFromResource(coverImage, R.color.white);
        }
        // 0x19 is the favorite bit, the read bit or full rebind; drawable and tint are applied
        // together, so both come from the same isUnlocked value.
        if ((dirtyFlags & 0x19L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.coverImage, lockDrawable);
            BindingAdapters.setImageTintCompat(this.coverImage, lockTint);
        }
        // 0x14 is the id 170 bit or full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, author);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // 0x12 is the id 65 bit or full rebind; a fresh placeholder_logo drawable is fetched
            // on each such pass and passed along with the string.
            BindingAdapters.setImageOrDrawable(this.badgeImage, title, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.badgeImage.getContext(), R.drawable.placeholder_logo));
        }
    }
}
