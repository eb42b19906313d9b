/*
 * Abstract binding for the fragment_search_input layout, exposing its list, refresh layout,
 * toolbar and title as final fields and keeping two flags for a subclass. The static bind
 * overloads wrap a view hierarchy that has already been inflated, and the one-argument form passes
 * a null component.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class FragmentSearchInputBinding extends ViewDataBinding {

  // data
  protected boolean isBusy;
  protected boolean isRefreshing;
  // views
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  protected FragmentSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentSearchInputBinding bind(@NonNull View view) {
    // The fetched default component is not used; the call below passes null.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static FragmentSearchInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for fragment_search_input over the given view and casts it to this
    // type.
    return (FragmentSearchInputBinding) bind(component, view, R.layout.fragment_search_input);
  }

  public abstract void setLoading(boolean isBusy);

  public abstract void setEmpty(boolean isRefreshing);
}
