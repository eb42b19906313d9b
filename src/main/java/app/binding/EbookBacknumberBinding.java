/*
 * Base data binding for the fragment_ebook_backnumber layout: it exposes the list's RecyclerView
 * and SwipeRefreshLayout and holds bindable loading and empty flags whose setters a concrete
 * subclass implements. The static bind overloads attach a binding to a view that has already been
 * inflated.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class EbookBacknumberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Both flags are boxed Booleans, so they may be null until a setter assigns them.
   */
  @Bindable
  protected Boolean mLoadingFlag;

  @Bindable
  protected Boolean mEmptyFlag;

  protected EbookBacknumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setLoading(@Nullable Boolean flag);

  public abstract void setEmpty(@Nullable Boolean flag);

  @NonNull
  public static EbookBacknumberBinding bind(@NonNull View view) {
    // The looked-up default component is not used; this overload passes a null component to the
    // two-argument bind.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static EbookBacknumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view as fragment_ebook_backnumber and casts the result to this type.
    return (EbookBacknumberBinding)bind(component, view, R.layout.fragment_ebook_backnumber);
  }
}
