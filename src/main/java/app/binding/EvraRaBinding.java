/*
 * Base data binding for the item_coin_purchase row, holding its title, icon, price text and
 * purchase button. A bindable coin count, price and label are set through abstract setters that a
 * concrete subclass implements. Rows are created with the inflate overloads, which return a
 * binding already tied to the new view hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class EvraRaBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final MaterialButton purchaseButton;

  /**
   * Coin count and price are boxed Integers and may stay null until their setters run.
   */
  @Bindable
  protected Integer coinCount;

  @Bindable
  protected Integer price;

  @Bindable
  protected String label;

  protected EvraRaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView priceView, MaterialButton purchaseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.priceView = priceView;
    this.purchaseButton = purchaseButton;
  }

  public abstract void setCoinCount(@Nullable Integer count);

  public abstract void setPrice(@Nullable Integer price);

  public abstract void setLabel(@Nullable String text);

  @NonNull
  public static EvraRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of this lookup is discarded; the row is inflated with a null component through
    // the four-argument overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static EvraRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_coin_purchase into root only when attachToRoot is true; otherwise root serves
    // only for layout parameters and the caller adds the view itself.
    return ViewDataBinding.<EvraRaBinding>inflateInternal(inflater, R.layout.item_coin_purchase, root, attachToRoot, component);
  }
}
