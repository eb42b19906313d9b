/*
 * Abstract binding for a video purchase row that exposes an info text and a purchase button and
 * keeps an int price for a subclass to apply. The static inflate overloads build the layout and
 * its binding, and the short form passes a null component.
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

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemVideoInfoPurchaseBinding extends ViewDataBinding {

  // data
  protected int price;
  // views
  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialButton purchaseButton;

  protected ItemVideoInfoPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton purchaseButton, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseButton = purchaseButton;
    this.infoText = infoText;
  }

  @NonNull
  public static ItemVideoInfoPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is not used; the call below supplies null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemVideoInfoPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_video_info_purchase, adding it to root only when attachToRoot is true and root
    // is non-null.
    return ViewDataBinding.<ItemVideoInfoPurchaseBinding>inflateInternal(inflater, R.layout.item_video_info_purchase, root, attachToRoot, component);
  }

  /**
   * A subclass stores the price and applies it to the views.
   */
  public abstract void setPrice(int price);
}
