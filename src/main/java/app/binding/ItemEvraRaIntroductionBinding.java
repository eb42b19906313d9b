/*
 * Abstract binding that holds one intro text view and creates its layout through two static
 * inflate overloads. The three-argument form delegates to the four-argument one with a null
 * component.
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

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemEvraRaIntroductionBinding extends ViewDataBinding {

  // views
  @NonNull
  public final TextView introText;

  protected ItemEvraRaIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView introText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introText = introText;
  }

  @NonNull
  public static ItemEvraRaIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemEvraRaIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_coin_purchase_introduction and returns the binding typed as this class.
    return ViewDataBinding.<ItemEvraRaIntroductionBinding>inflateInternal(inflater, R.layout.item_coin_purchase_introduction, root, attachToRoot, component);
  }
}
