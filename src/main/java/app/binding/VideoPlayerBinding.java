/*
 * Abstract base for a video player layout binding that only holds references to its nine views:
 * play, next and previous buttons, a controls layout, a time text, a surface container, a progress
 * bar, a seek bar and a VideoView. Subclasses pass in the views and the local field count, and
 * this class keeps the views in public final fields for callers to use directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBinding extends ViewDataBinding {

  public final ImageButton playButton;
  public final RelativeLayout controlsLayout;
  public final TextView timeText;
  public final FrameLayout surfaceContainer;
  public final ImageButton nextButton;
  public final ImageButton previousButton;
  public final ProgressBar progressBar;
  public final SeekBar seekBar;
  public final VideoView videoView;

  protected VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount
    , ImageButton playButton, RelativeLayout controlsLayout, TextView timeText
    , FrameLayout surfaceContainer, ImageButton nextButton, ImageButton previousButton
    , ProgressBar progressBar, SeekBar seekBar, VideoView videoView) {
    // localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
    // local fields.
    super(bindingComponent, root, localFieldCount);
    this.playButton = playButton;
    this.controlsLayout = controlsLayout;
    this.timeText = timeText;
    this.surfaceContainer = surfaceContainer;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.videoView = videoView;
  }

}
