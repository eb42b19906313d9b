/*
 * Abstract binding for a list footer that exposes a divider and a read-more button and stores one
 * text label for a subclass to apply. The static inflate overloads build the layout and its
 * binding, and the shorter one passes a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemHomeTopSegmentReadMoreFooterBinding extends ViewDataBinding {

  // data
  protected String label;
  // views
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton readMoreButton;

  protected ItemHomeTopSegmentReadMoreFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, MaterialButton readMoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.readMoreButton = readMoreButton;
  }

  @NonNull
  public static ItemHomeTopSegmentReadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and discarded; the delegate receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemHomeTopSegmentReadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_home_top_segment_read_more_footer, adding it to root only when attachToRoot is
    // true and root is non-null.
    return ViewDataBinding.<ItemHomeTopSegmentReadMoreFooterBinding>inflateInternal(inflater, R.layout.item_home_top_segment_read_more_footer, root, attachToRoot, component);
  }

  /**
   * Implemented by a subclass, which stores the label and shows it in the views.
   */
  public abstract void setLabel(@Nullable String label);
}
