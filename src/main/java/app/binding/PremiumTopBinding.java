/*
 * Abstract binding for the premium top screen, with a list inside a SwipeRefreshLayout, a toolbar
 * and an empty-state text view. It keeps refreshing and titleVisible flags, and values come in
 * through setRefreshing and setLoading. Unlike the inflate-based bindings, it attaches to a view
 * that has already been inflated, through the bind overloads.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PremiumTopBinding extends ViewDataBinding {
  /**
   * Primitive flags start as false.
   */
  protected boolean refreshing;

  protected boolean titleVisible;

  public final RecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  public final TextView emptyView;

  protected PremiumTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
  }

  public abstract void setRefreshing(boolean refreshing);

  public abstract void setLoading(boolean loading);

  public static PremiumTopBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload with a null component.
    return bind(view, null);
  }

  public static PremiumTopBinding bind(View view, Object component) {
    // Binds an existing view tree that was inflated from R.layout.fragment_premium_top; the
    // data-binding runtime checks the view's layout tag against that layout.
    return (PremiumTopBinding)ViewDataBinding.bind(component, view, R.layout.fragment_premium_top);
  }
}
