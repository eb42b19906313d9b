/*
 * Binds a movie row to three variables: a MovieModel, a muted flag and a playing flag. Each setter
 * stores its value, sets a dirty bit (movie 0x1, muted 0x2, playing 0x4) and requests a rebind,
 * while invalidateAll sets 0x8 for a full refresh. executeBindings follows two independent paths.
 * Movie changes (mask 0x9) drive the text, visibility and thumbnail calls, and muted or playing
 * changes (mask 0xe) choose the play button's drawable and tint. The play button sits on both
 * paths, so its visibility follows the movie while its icon follows the two flags.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import app.movie.MovieModel;
import androidx.appcompat.content.res.AppCompatResources;
import jp.welvalin.tokyocalendarandroid.R;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VideoPlayerBinding2 extends RowRsMovieViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 13 are found by id; slots 0 to 7 are located through binding tags and are the
        // ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.video_frame, 9);
        sViewsWithIds.put(R.id.video_view, 10);
        sViewsWithIds.put(R.id.volume_off, 11);
        sViewsWithIds.put(R.id.volume_on, 12);
        sViewsWithIds.put(R.id.video_error_text, 13);
    }

    // views
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover the root plus the thirteen views handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (CardView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (View) bindings[2]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[13]
                , (RelativeLayout) bindings[9]
                , (ImageView) bindings[1]
                , (VideoView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
        );
        this.mDirtyFlags = -1L;
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.commentCount.setTag(null);
        this.playButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlay.setTag(null);
        this.label.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate all binding expressions and request a new rebind to execute UI updates on the UI thread.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * @return <code>true</code> if this binding still has changes to apply.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPlaying(boolean value) {
        this.playing = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setMuted(boolean value) {
        this.muted = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setMovie(MovieModel value) {
        this.movie = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (110 == variableId) {
            setMovie((MovieModel) variable);
        }
        else if (96 == variableId) {
            setMuted((Boolean) variable);
        }
        else if (94 == variableId) {
            setPlaying((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and clearing them in one locked step lets a setter called while the
            // views update mark a bit for the next pass.
            mDirtyFlags = 0;
        }
        MovieModel movie = this.movie;
        boolean muted = this.muted;
        boolean playing = this.playing;
        String dataValueCaption = null;
        String dataCommentCountText = null;
        String dataValueCategoryName = null;
        String movieThumbPath = null;
        boolean valueIsPr = false;
        Drawable valueLockIconLockPremium = null;
        boolean dataCommentCountIsNotZero = false;
        boolean valueIsNew = false;
        int movieCommentCount = 0;
        int valueLockIconTint = 0;
        boolean valueIsPaid = false;

        if ((dirtyFlags & 0x9L) != 0) {
            // With a null movie every local keeps its default: null goes to the text setters, the
            // comment count text is "0", and false goes to every setVisibleIf call.
            if (movie != null) {
                movieThumbPath = movie.getThumbPath();
                movieCommentCount = movie.getCommentCount();
                valueIsPr = movie.isPr();
                valueIsNew = movie.isNew();
                dataValueCaption = movie.getCaption();
                dataValueCategoryName = movie.getCategoryName();
                valueIsPaid = movie.isCharged();
            }
            // The count text is built even when it is zero; whether it shows is decided separately
            // from the same number.
            dataCommentCountText = String.valueOf(movieCommentCount);
            dataCommentCountIsNotZero = movieCommentCount != 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            dirtyFlags |= playing ? 0x80L : 0x40L;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // playing also selects the unlocked look
            boolean valueLockIcon = playing ? true : muted;
            dirtyFlags |= valueLockIcon ? 0x220L : 0x110L;
            valueLockIconLockPremium = valueLockIcon
                    ? AppCompatResources.getDrawable(playButton.getContext(),R.drawable.unlock_keyhole)
                    : AppCompatResources.getDrawable(playButton.getContext(),R.drawable.lock_premium);
            // getColorFromResource resolves the color resource through the play button's context.
            valueLockIconTint = getColorFromResource(playButton,
                    valueLockIcon ? R.color.oliveGreen : R.color.white);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.title, dataValueCaption);
            TextViewBindingAdapter.setText(this.subtitle, dataValueCategoryName);
            TextViewBindingAdapter.setText(this.commentCount, dataCommentCountText);
            // These calls depend only on values read from the movie, so a change to playing or
            // muted alone never reaches them.
            BindingAdapters.setVisibleIf(this.commentCount,dataCommentCountIsNotZero);
            BindingAdapters.setVisibleIf(this.playButton,valueIsPaid);
            BindingAdapters.setVisibleIf(this.overlay,valueIsNew);
            BindingAdapters.setVisibleIf(this.label,valueIsPr);
            BindingAdapters.setImageFromPath(this.thumbnail,movieThumbPath);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Drawable and tint are applied together only under mask 0xe, so a movie-only update
            // (flags 0x1) leaves the current icon in place.
            ImageViewBindingAdapter.setImageDrawable(this.playButton,valueLockIconLockPremium);
            BindingAdapters.setImageTintCompat(this.playButton,valueLockIconTint);
        }
    }
}
