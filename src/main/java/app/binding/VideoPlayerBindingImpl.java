/*
 * Concrete binding for the video player screen. It maps the player's views, including a VideoView,
 * progress bar, control bar with play, pause and close buttons, seek bar, time text and error
 * frame, into the superclass fields. It has no layout variables and no expressions, so the dirty
 * flag only records that a rebind is pending, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Nine view ids fill slots 1 to 9 of the bindings array; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.videoView, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.closeButton, 3);
    sViewsWithIds.put(R.id.controllBar, 4);
    sViewsWithIds.put(R.id.playButton, 5);
    sViewsWithIds.put(R.id.pauseButton, 6);
    sViewsWithIds.put(R.id.seekBar, 7);
    sViewsWithIds.put(R.id.currentTime, 8);
    sViewsWithIds.put(R.id.error_text, 9);
  }

  // views
  private final RelativeLayout rootLayout;

  /**
   * Any non-zero value means a rebind is pending; the initial -1 is replaced by 0x1 in the
   * constructor.
   */
  private long dirtyFlags = -1L;

  public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: index 0 for the root RelativeLayout and 1 to 9 for the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the superclass constructor, not the slot numbers, so each index
    // must match the id put under it in sViewsWithIds.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[8]
        , (FrameLayout) bindings[9]
        , (ImageButton) bindings[6]
        , (ImageButton) bindings[5]
        , (ProgressBar) bindings[2]
        , (SeekBar) bindings[7]
        , (VideoView) bindings[1]
        );

    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the binding tag set in the layout, so it is not processed again.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single pending bit; hasPendingBindings reports true until executeBindings
        // clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every id and stores nothing, since this binding keeps no variables.
    return true;

  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable local fields (count 0), so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No views are bound from data, so resetting the flag under the lock is the whole binding
      // pass.
      this.dirtyFlags = 0;
    }
  }

}
