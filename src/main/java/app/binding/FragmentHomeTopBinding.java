/*
 * Abstract binding for the fragment_home_top layout. It exposes the title, list, close and action
 * buttons, the refresh layout and the toolbar, and keeps two flags for a subclass to apply. It
 * does not inflate anything: the static bind overloads attach the binding to a view hierarchy that
 * already exists.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class FragmentHomeTopBinding extends ViewDataBinding {

  // data
  protected boolean isBusy;
  protected boolean isRefreshing;
  // views
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  protected FragmentHomeTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView recyclerView, ImageButton closeButton,
      MaterialButton actionButton, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentHomeTopBinding bind(@NonNull View view) {
    // The default component is fetched and dropped; binding then proceeds with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static FragmentHomeTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_home_top over the existing view and casts it to this type.
    return (FragmentHomeTopBinding) bind(component, view, R.layout.fragment_home_top);
  }

  public abstract void setLoading(boolean isBusy);

  /**
   * A subclass implements both setters, storing the value and applying it to the views.
   */
  public abstract void setEmpty(boolean isRefreshing);
}
