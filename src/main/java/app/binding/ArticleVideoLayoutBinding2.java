/*
 * Binds five values of a video player item onto the views of an inflated layout: thumbnail URL,
 * video URL, current position, playback state and duration. Each setter stores its value, sets one
 * bit in mDirtyFlags, notifies the property id and requests a rebind. executeBindings later takes
 * and clears those bits under the object's lock, then writes only to views whose source bit or the
 * invalidate-all bit is set. The constructor maps the inflated views into the superclass fields,
 * clears their tags and calls invalidateAll so the first pass writes every view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.view.ArticleVideoLayout;

public class ArticleVideoLayoutBinding2 extends ArticleVideoLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Some views are located by id rather than by the layout's own markers. video_layout goes to
     * index 9 and article_video_view to index 10 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_layout, 9);
        sViewsWithIds.put(R.id.article_video_view, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout videoLayout;

    /**
     * Pending-work bits: 0x1 thumbnailUrl, 0x2 videoUrl, 0x4 currentPosition, 0x8 playbackState,
     * 0x10 duration and 0x20 everything. The field starts with all bits set, and invalidateAll in
     * the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ArticleVideoLayoutBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 11 slots, one for each binding index
        // from 0 to 10. The private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ArticleVideoLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots must line up with the superclass constructor's parameter order. A wrong
        // index here gives a ClassCastException, or the wrong view in a field when the types
        // match.
        super(bindingComponent, root, 0,
                (VideoView) bindings[10],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[7],
                (ImageButton) bindings[6],
                (ImageButton) bindings[5],
                (ProgressBar) bindings[2],
                (SeekBar) bindings[8],
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[9]);
        // Clears the tags that were used to locate each view, so they no longer sit on the views.
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.fullscreenButton.setTag(null);
        this.videoLayout = (ConstraintLayout) bindings[0];
        this.videoLayout.setTag(null);
        this.playButton.setTag(null);
        this.progressBar.setTag(null);
        this.seekBar.setTag(null);
        this.durationText.setTag(null);
        this.thumbnail.setTag(null);
        // setRootTag attaches this binding to the root, so the library can find the binding from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. 0x20 is in every mask executeBindings tests (0x21,
            // 0x22, 0x24, 0x28, 0x30), so the next pass rewrites all views whatever bits were set
            // before.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object displayValue) {
        // The ids match those each setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException from the cast. Unknown ids return false, so the caller
        // can tell nothing was stored.
        if (112 == variableId) {
            setThumbnailUrl((String) displayValue);
        } else if (111 == variableId) {
            setVideoUrl((String) displayValue);
        } else if (41 == variableId) {
            setCurrentPosition((Integer) displayValue);
        } else if (153 == variableId) {
            setPlaybackState((ArticleVideoLayout.PlayerState) displayValue);
        } else if (33 == variableId) {
            setDuration((Integer) displayValue);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify,
     * then requestRebind. The bit is set before the rebind is requested, so the scheduled pass
     * sees the change.
     */
    @Override
    public void setDuration(@Nullable Integer duration) {
        this.duration = duration;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setCurrentPosition(@Nullable Integer currentPosition) {
        this.currentPosition = currentPosition;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setVideoUrl(@Nullable String videoUrl) {
        this.videoUrl = videoUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setThumbnailUrl(@Nullable String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setPlaybackState(@Nullable ArticleVideoLayout.PlayerState playbackState) {
        this.playbackState = playbackState;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and reset under the lock. Values set while views are being written
            // then raise fresh bits for a later pass instead of being cleared by this one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // read
        String thumbnailUrl = this.thumbnailUrl;
        String videoUrl = this.videoUrl;
        Integer currentPosition = this.currentPosition;
        ArticleVideoLayout.PlayerState playbackState = this.playbackState;
        Integer duration = this.duration;
        boolean videoUrlNotEmpty = (dirtyFlags & 0x22L) != 0L ? !(videoUrl != null ? videoUrl.isEmpty() : false) : false;
        // safeUnbox turns a null Integer into 0, so a missing position never throws here.
        int currentPositionValue = (dirtyFlags & 0x24L) != 0L ? safeUnbox(currentPosition) : 0;
        long playbackStateFlags = dirtyFlags & 0x28L;
        boolean playbackStateShowController;
        boolean playbackStateError;
        boolean displayPlaybackState;
        Drawable playButtonDrawable;
        Drawable fullscreenButtonDrawable;
        // Playback state is read only when its bit or the all bit is set. A null state counts as
        // every flag false.
        if (playbackStateFlags != 0L) {
            boolean playbackStateFullScreen;
            boolean playbackStateIsPreparing;
            if (playbackState != null) {
                playbackStateFullScreen = playbackState.isFullScreen();
                playbackStateShowController = playbackState.getShowController();
                playbackStateIsPreparing = playbackState.isPreparing();
                playbackStateError = playbackState.isError();
                displayPlaybackState = playbackState.isPlaying();
            } else {
                displayPlaybackState = false;
                playbackStateFullScreen = false;
                playbackStateShowController = false;
                playbackStateIsPreparing = false;
                playbackStateError = false;
            }
            if (playbackStateFlags != 0L) {
                dirtyFlags |= playbackStateFullScreen ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= playbackStateIsPreparing ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                dirtyFlags |= displayPlaybackState ? 0x200L : 0x100L;
            }
            // AppCompatResources resolves each drawable against the button's own context, choosing
            // one of two resources per state flag.
            playButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playButton.getContext(), playbackStateFullScreen ? 2131231092 : 2131231093);
            fullscreenButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.fullscreenButton.getContext(), playbackStateIsPreparing ? 2131231073 : 2131231071);
        } else {
            playButtonDrawable = null;
            fullscreenButtonDrawable = null;
            displayPlaybackState = false;
            playbackStateShowController = false;
            playbackStateError = false;
        }
        long durationFlags = dirtyFlags & 0x30L;
        // Example: a null duration with bit 0x10 set yields 0, which setDurationText then writes
        // to timeText.
        int durationValue = durationFlags != 0L ? safeUnbox(duration) : 0;
        long playbackStateWriteFlags = dirtyFlags & 0x28L;
        // The thumbnail is visible when playing, and otherwise follows the controller flag. Paused
        // with the controller shown gives true; paused without it gives false; a null state gives
        // false.
        boolean thumbnailVisible = playbackStateWriteFlags != 0L ? displayPlaybackState ? true : playbackStateShowController : false;
        // write
        if (playbackStateWriteFlags != 0L) {
            // write view.visibleIf
            BindingAdapters.setVisibleIf(this.rootLayout, playbackStateError);
            // write imageview.image_drawable
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fullscreenButton, fullscreenButtonDrawable);
            // write imageview.image_drawable
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonDrawable);
            // write view.visibleIf
            BindingAdapters.setVisibleIf(this.progressBar, displayPlaybackState);
            // write view.visibleIf
            BindingAdapters.setVisibleIf(this.durationText, playbackStateShowController);
            // write view.visibleIf
            BindingAdapters.setVisibleIf(this.thumbnail, thumbnailVisible);
        }
        // timeText is rewritten only when the duration bit or the all bit is set, so position or
        // state updates leave it alone.
        if (durationFlags != 0L) {
            // write textview.duration_text
            BindingAdapters.setDurationText(this.timeText, durationValue);
        }
        // The root's visibility is recomputed only when the URL changes or on a full invalidate.
        if ((dirtyFlags & 0x22L) != 0L) {
            // write view.visibleIf
            BindingAdapters.setVisibleIf(this.videoLayout, videoUrlNotEmpty);
        }
        if ((0x24L & dirtyFlags) != 0L) {
            // write seekbar.maxValue
            this.seekBar.setMax(currentPositionValue);
        }
        // The thumbnail image reloads only when the URL bit or the all bit is set, so frequent
        // position updates do not fetch it again.
        if ((dirtyFlags & 0x21L) != 0L) {
            // write imageview.image_url
            BindingAdapters.setImageFromTertiarySource(this.thumbnail, thumbnailUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any setter or invalidateAll until the next executeBindings, since
            // only executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
