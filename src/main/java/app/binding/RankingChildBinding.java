/*
 * Attaches to an already inflated ranking child fragment view instead of inflating one. It exposes
 * the list and swipe refresh views and two nullable Boolean variables for the loading and empty
 * states.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class RankingChildBinding extends ViewDataBinding {
  public final RecyclerView rankingList;
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * These are boxed Booleans, so null is a third state besides true and false.
   */
  protected Boolean loading;
  protected Boolean empty;

  protected RankingChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rankingList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingList = rankingList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setEmpty(Boolean empty);

  public static RankingChildBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static RankingChildBinding bind(View view, Object component) {
    // Casts the library's result to this type; the view must come from the ranking child layout.
    return (RankingChildBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ranking_child);
  }
}
