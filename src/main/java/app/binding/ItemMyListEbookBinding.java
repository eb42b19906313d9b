/*
 * Abstract binding for one e-book row, exposing cover image, container, divider, price and title
 * views and holding the Ebook model the subclass binds to them. The static inflate overloads
 * create the row layout together with its binding, and the short form passes a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook;

public abstract class ItemMyListEbookBinding extends ViewDataBinding {

  // data
  protected Ebook ebook;
  // views
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  protected ItemMyListEbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView priceText, ConstraintLayout container, ImageView coverImage,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceText = priceText;
    this.container = container;
    this.coverImage = coverImage;
    this.divider = divider;
  }

  @NonNull
  public static ItemMyListEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component without using it; the call below supplies null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemMyListEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_my_list_ebook and returns the binding for it.
    return ViewDataBinding.<ItemMyListEbookBinding>inflateInternal(inflater, R.layout.item_my_list_ebook, root, attachToRoot, component);
  }

  /**
   * A subclass stores the ebook and updates the row's views from it.
   */
  public abstract void setEbook(@Nullable Ebook ebook);
}
