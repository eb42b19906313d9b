/*
 * Exposes the icon container FrameLayout of the item layout and builds the binding through
 * inflate. No variables are declared.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * item_home_top_service_icon_insta の DataBinding クラス
 */
public abstract class HomeTopServiceIconInstaBinding extends ViewDataBinding {
  public final FrameLayout iconContainer;

  protected HomeTopServiceIconInstaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout iconContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconContainer = iconContainer;
  }

  /**
   * Uses a null component and forwards to the four-argument inflate, which creates the binding
   * from the item layout through ViewDataBinding.inflateInternal.
   */
  public static HomeTopServiceIconInstaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HomeTopServiceIconInstaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeTopServiceIconInstaBinding>inflateInternal(inflater, R.layout.item_home_top_service_icon_insta, root, attachToRoot, component);
  }
}
