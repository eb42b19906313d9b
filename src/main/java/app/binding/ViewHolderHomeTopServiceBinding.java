/*
 * Abstract binding for a home service section that exposes a recycler view, a title and a "more"
 * text and keeps a service name and URL for a subclass to apply. The static inflate overloads
 * create the layout and its binding, and the short form delegates with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ViewHolderHomeTopServiceBinding extends ViewDataBinding {

  // data
  protected String serviceName;
  protected String serviceUrl;
  // views
  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  protected ViewHolderHomeTopServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView titleText, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.moreText = moreText;
  }

  @NonNull
  public static ViewHolderHomeTopServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and dropped; null is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewHolderHomeTopServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_holder_home_top_service, adding it to root only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<ViewHolderHomeTopServiceBinding>inflateInternal(inflater, R.layout.view_holder_home_top_service, root, attachToRoot, component);
  }

  /**
   * A subclass implements both setters, storing each value and showing it in the section's views.
   */
  public abstract void setServiceName(@Nullable String serviceName);

  public abstract void setServiceUrl(@Nullable String serviceUrl);
}
