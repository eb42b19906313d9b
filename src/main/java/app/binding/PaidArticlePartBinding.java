/*
 * Base data binding for the item_article_part_paid layout, exposing one ImageView and a bindable
 * paid label string set through an abstract setter. The inflate overloads create the view and
 * return the binding tied to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PaidArticlePartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Starts as null until setPaidLabel assigns it.
   */
  @Bindable
  protected String mPaidLabel;

  protected PaidArticlePartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setPaidLabel(@Nullable String text);

  @NonNull
  public static PaidArticlePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The lookup's result is unused; the inflate below receives a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PaidArticlePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<PaidArticlePartBinding>inflateInternal(inflater, R.layout.item_article_part_paid, root, attachToRoot, component);
  }
}
