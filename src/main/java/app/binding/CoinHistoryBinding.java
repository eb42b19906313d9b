/*
 * Binding holder for the coin history fragment layout, exposing an empty-state text, a list, a
 * retry button, a swipe refresh container and a toolbar, plus bindable loading and empty flags. It
 * binds a view that has already been inflated rather than inflating one. bind(view) reaches
 * bind(view, component), which asks ViewDataBinding.bind for a binding of fragment_coin_history
 * and casts it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class CoinHistoryBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Boxed Boolean, so loading and empty can each be null as well as true or false, and both
   * setters accept null.
   */
  @Bindable
  protected Boolean loading;

  @Bindable
  protected Boolean empty;

  protected CoinHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView itemList, MaterialButton retryButton,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  @NonNull
  public static CoinHistoryBinding bind(@NonNull View view) {
    // Passes the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoinHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding.bind produces for fragment_coin_history is
    // of this class.
    return (CoinHistoryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_coin_history);
  }
}
