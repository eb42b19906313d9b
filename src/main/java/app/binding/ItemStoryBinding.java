/*
 * Abstract binding for a story row that exposes container, divider, date, subtitle, title and
 * thumbnail views and holds the Story model applied by a subclass. It offers no static inflate or
 * bind helpers, so instances come only from a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.Story;

public abstract class ItemStoryBinding extends ViewDataBinding {

  // data
  protected Story story;
  // views
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * Views are passed in an order that differs from the field declarations and are assigned by
   * name.
   */
  protected ItemStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout container, TextView dateText,
      ImageView thumbnail, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.dateText = dateText;
    this.thumbnail = thumbnail;
    this.divider = divider;
  }

  /**
   * A subclass stores the story and updates the views from it.
   */
  public abstract void setStory(@Nullable Story story);
}
