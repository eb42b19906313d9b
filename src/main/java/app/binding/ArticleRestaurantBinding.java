/*
 * Binding holder for a restaurant row inflated from item_article_restaurant, exposing one TextView
 * and a bindable Restaurant. The three-argument inflate forwards a null component to the
 * four-argument form, which casts the result of ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Restaurant;

public abstract class ArticleRestaurantBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @Bindable
  protected Restaurant restaurant;

  protected ArticleRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setRestaurant(@Nullable Restaurant restaurant);

  @NonNull
  public static ArticleRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ArticleRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Following LayoutInflater, attachToParent true adds the inflated root to parent. With false,
    // parent only supplies layout parameters, and the caller must add the root itself.
    return (ArticleRestaurantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_article_restaurant, parent, attachToParent, component);
  }
}
