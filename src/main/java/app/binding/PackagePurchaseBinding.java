/*
 * Abstract binding for a purchasable package item, with a name, price and count areas, note and
 * description texts, and a purchase button in a button area. Five layout values are kept for
 * subclasses and passed in through the abstract setters. The inflate overloads create the binding
 * from R.layout.item_package_purchase.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PackagePurchaseBinding extends ViewDataBinding {
  /**
   * The price and count are nullable Integers, so an absent value stays null instead of 0.
   */
  protected Integer price;

  protected Integer count;

  /**
   * A CharSequence, so the button text can carry styled spans, not just a plain String.
   */
  protected CharSequence buttonText;

  /**
   * Nullable flag that stays null until setPurchasable is called in a subclass.
   */
  protected Boolean purchasable;

  protected String label;

  public final TextView nameView;

  public final ConstraintLayout priceArea;

  public final TextView priceText;

  public final TextView countText;

  public final ConstraintLayout countArea;

  public final TextView noteText;

  public final TextView descriptionText;

  public final MaterialButton purchaseButton;

  public final LinearLayout buttonArea;

  protected PackagePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, ConstraintLayout priceArea, TextView priceText, TextView countText,
      ConstraintLayout countArea, TextView noteText, TextView descriptionText,
      MaterialButton purchaseButton, LinearLayout buttonArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.priceArea = priceArea;
    this.priceText = priceText;
    this.countText = countText;
    this.countArea = countArea;
    this.noteText = noteText;
    this.descriptionText = descriptionText;
    this.purchaseButton = purchaseButton;
    this.buttonArea = buttonArea;
  }

  public abstract void setPrice(Integer price);

  public abstract void setCount(Integer count);

  public abstract void setButtonText(CharSequence buttonText);

  public abstract void setPurchasable(Boolean purchasable);

  public abstract void setLabel(String label);

  public static PackagePurchaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PackagePurchaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast depends on the layout being generated for this binding class.
    return (PackagePurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_package_purchase, root, attachToRoot, component);
  }

}
