/*
 * Binding base for the premium subscription content item. It exposes the title, price, period and
 * note text views and the cancel and renew buttons. It also declares three String variables, plan
 * name, price and period, each stored through an abstract setter that a concrete subclass must
 * supply. inflate creates the binding from the item layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PremiumSubscriptionContentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView priceLabel;

  public final TextView periodLabel;

  public final MaterialButton cancelButton;

  public final MaterialButton renewButton;

  public final TextView noteText;

  /**
   * These three variables start null, and only subclasses assign them.
   */
  protected String planName;

  protected String priceValue;

  protected String periodValue;

  protected PremiumSubscriptionContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView priceLabel, TextView periodLabel,
      MaterialButton cancelButton, MaterialButton renewButton, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceLabel = priceLabel;
    this.periodLabel = periodLabel;
    this.cancelButton = cancelButton;
    this.renewButton = renewButton;
    this.noteText = noteText;
  }

  public abstract void setPlanName(String planName);

  public abstract void setPriceValue(String priceValue);

  public abstract void setPeriodValue(String periodValue);

  /**
   * Forwards to the four-argument form with a null component and returns what inflateInternal
   * builds from the item layout.
   */
  public static PremiumSubscriptionContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PremiumSubscriptionContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PremiumSubscriptionContentBinding>inflateInternal(inflater, R.layout.item_premium_subscription_content, root, attachToRoot, component);
  }
}
