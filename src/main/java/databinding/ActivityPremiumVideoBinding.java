/*
 * The constructor lets mapBindings find the views listed in sViewsWithIds, stores each in a field
 * and schedules a first bind. setImagePath and invalidateAll set bit 0x1 of dirtyFlags and ask for
 * a rebind; executeBindings later takes and clears the flags and, if the bit was set, loads or
 * clears the banner image through the shared Picasso instance. Every method reads and writes
 * dirtyFlags inside synchronized(this).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.view.ExoVideoPlayerView;

/**
 * Binding for activity_premium_video. Its one variable, imagePath, is the premium banner's image:
 * an empty or null path clears the banner image.
 */
public class ActivityPremiumVideoBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is the root layout, which needs no
     * entry, so the nine ids fill slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.premiumVideoTopBanner, 1);
        sViewsWithIds.put(R.id.premiumVideoBannerImage, 2);
        sViewsWithIds.put(R.id.videoPlayerLayout, 3);
        sViewsWithIds.put(R.id.videoPlayer, 4);
        sViewsWithIds.put(R.id.playerOverlay, 5);
        sViewsWithIds.put(R.id.videoCover, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }

    @NonNull public final ConstraintLayout rootLayout;
    /** The banner area; its root is the view the screen shows, hides and makes clickable. */
    @NonNull public final ViewBinding bannerLayout;
    @NonNull public final ImageView bannerImage;
    @NonNull public final FrameLayout videoPlayerLayout;
    @NonNull public final ExoVideoPlayerView videoPlayer;
    @NonNull public final View playerOverlay;
    @NonNull public final View videoCover;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    @Nullable private String imagePath;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityPremiumVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityPremiumVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; none are observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        final FrameLayout banner = (FrameLayout) bindings[1];
        // getRoot is ViewBinding's only abstract method, so the lambda makes a binding whose root
        // is the banner FrameLayout.
        this.bannerLayout = () -> banner;
        this.bannerImage = (ImageView) bindings[2];
        this.videoPlayerLayout = (FrameLayout) bindings[3];
        this.videoPlayer = (ExoVideoPlayerView) bindings[4];
        this.playerOverlay = (View) bindings[5];
        this.videoCover = (View) bindings[6];
        this.toolbar = (Toolbar) bindings[7];
        this.tabLayout = (TabLayout) bindings[8];
        this.viewPager = (ViewPager2) bindings[9];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setImagePath(@Nullable String imagePath) {
        this.imagePath = imagePath;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variable id is accepted, so imagePath changes only through setImagePath.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setImagePath arriving during this bind
            // sets a fresh bit and schedules another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 0x1L) == 0) {
            return;
        }
        if (imagePath == null || imagePath.isEmpty()) {
            // Cancelling first keeps an earlier load that is still in flight from landing after
            // the image has been cleared.
            Picasso.get().cancelRequest(bannerImage);
            bannerImage.setImageDrawable(null);
        } else {
            Picasso.get().load(imagePath).into(bannerImage);
        }
    }
}
