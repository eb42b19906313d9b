/*
 * Abstract binding for a visual advertisement card on the home screen, holding a label, a title,
 * an image and an overlay view inside a CardView. The single Banner variable reaches a subclass
 * through setBanner. The inflate overloads create the binding from
 * R.layout.item_home_top_visual_advertisement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner;

public abstract class HomeTopVisualAdBinding extends ViewDataBinding {
  /**
   * Written only through the abstract setBanner in a subclass.
   */
  protected Banner banner;

  public final TextView labelView;

  public final CardView cardView;

  public final View overlay;

  public final TextView titleView;

  public final ImageView imageView;

  protected HomeTopVisualAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, CardView cardView, View overlay, TextView titleView,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.cardView = cardView;
    this.overlay = overlay;
    this.titleView = titleView;
    this.imageView = imageView;
  }

  public abstract void setBanner(Banner banner);

  public static HomeTopVisualAdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HomeTopVisualAdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout through the data-binding runtime and casts the result to this class.
    return (HomeTopVisualAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_top_visual_advertisement, root, attachToRoot, component);
  }

}
