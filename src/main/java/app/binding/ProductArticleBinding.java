/*
 * Base data binding for the fragment_product_article screen, exposing header, price and button
 * rows, a content layout, buy and two other buttons, the article RecyclerView, a
 * SwipeRefreshLayout and a toolbar. One bindable boolean product flag is set through the abstract
 * setFree. The bind overloads attach the binding to a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ProductArticleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A primitive boolean, so unlike the boxed flags in sibling bindings it defaults to false and
   * cannot be null.
   */
  @Bindable
  protected boolean mProductFlag;

  /**
   * The views arrive in the parameter order shown; a subclass must pass them in exactly this
   * order, or fields get the wrong views of the same type, such as the three LinearLayouts or
   * three Buttons.
   */
  protected ProductArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout priceLayout, LinearLayout buttonLayout,
      RelativeLayout contentLayout, Button buyButton, RecyclerView articleList, Button firstButton,
      Button secondButton, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.priceLayout = priceLayout;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.buyButton = buyButton;
    this.articleList = articleList;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public abstract void setFree(boolean flag);

  @NonNull
  public static ProductArticleBinding bind(@NonNull View view) {
    // The component from this lookup is discarded; the one-argument form binds with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ProductArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view as fragment_product_article and casts the result to this type.
    return (ProductArticleBinding)bind(component, view, R.layout.fragment_product_article);
  }
}
