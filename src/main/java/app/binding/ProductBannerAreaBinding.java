/*
 * Binding holder for the product banner area layout, exposing only its CarouselView and no
 * bindable variables.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.view.CarouselView;

public abstract class ProductBannerAreaBinding extends ViewDataBinding {

  @NonNull
  public final CarouselView carousel;

  protected ProductBannerAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselView carousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
  }

  @NonNull
  public static ProductBannerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The value from getDefaultComponent is discarded, and the overload below is called with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ProductBannerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Casts the ViewDataBinding that inflateInternal creates for item_product_banner_area.
    // attachToParent decides whether the root is added to parent.
    return (ProductBannerAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_banner_area, parent, attachToParent, component);
  }
}
