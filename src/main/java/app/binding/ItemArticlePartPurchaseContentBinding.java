/*
 * Abstract binding for the item_article_part_purchase_content layout, holding its title text and
 * purchase button as final fields set by the subclass constructor. The two static inflate
 * overloads create the layout together with its binding, and the three-argument form delegates
 * with a null component.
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

public abstract class ItemArticlePartPurchaseContentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final MaterialButton purchaseButton;

  @NonNull
  public final TextView titleText;

  protected ItemArticlePartPurchaseContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, MaterialButton purchaseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.purchaseButton = purchaseButton;
  }

  @NonNull
  public static ItemArticlePartPurchaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is ignored; the overload below is given null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemArticlePartPurchaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the new layout; with attachToRoot true and a non-null root,
    // the layout is also added to root.
    return ViewDataBinding.<ItemArticlePartPurchaseContentBinding>inflateInternal(inflater, R.layout.item_article_part_purchase_content, root, attachToRoot, component);
  }
}
