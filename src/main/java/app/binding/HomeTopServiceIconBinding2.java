/*
 * Binding holder for the item_home_top_service_icon_x layout, exposing its FrameLayout container
 * and no bindable variables. The three-argument inflate forwards a null component to the
 * four-argument one, which casts the result of ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class HomeTopServiceIconBinding2 extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  protected HomeTopServiceIconBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static HomeTopServiceIconBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static HomeTopServiceIconBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Pass a parent even when attachToParent is false, so that the root's layout parameters are
    // resolved against it. Following LayoutInflater, a null parent drops those parameters.
    return (HomeTopServiceIconBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_top_service_icon_x, parent, attachToParent, component);
  }
}
