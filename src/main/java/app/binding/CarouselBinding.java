/*
 * Abstract binding for a carousel view that pairs a ViewPager2 with a CircleIndicator3 page
 * indicator and has no layout variables. The inflate overloads create it from
 * R.layout.view_carousel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

import me.relex.circleindicator.CircleIndicator3;

public abstract class CarouselBinding extends ViewDataBinding {
  public final CircleIndicator3 indicator;

  public final ViewPager2 pager;

  protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator3 indicator, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
  }

  public static CarouselBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CarouselBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If root is null, attachToRoot has no effect and the inflated view is left unattached.
    return (CarouselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_carousel, root, attachToRoot, component);
  }

}
