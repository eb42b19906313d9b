/*
 * Abstract binding for a settings row that exposes one icon view and keeps a label and three
 * booleans for a subclass to apply. Its layout is created through the static inflate overloads,
 * and the short form delegates with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemSettingItemBinding extends ViewDataBinding {

  // data
  protected String label;
  protected boolean visible;
  protected boolean checked;
  protected boolean enabled;
  // views
  @NonNull
  public final ImageView icon;

  protected ItemSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static ItemSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and drops it; the call below passes null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_setting_item and returns the binding for it.
    return ViewDataBinding.<ItemSettingItemBinding>inflateInternal(inflater, R.layout.item_setting_item, root, attachToRoot, component);
  }

  /**
   * A subclass implements each setter and applies the value to the row.
   */
  public abstract void setLabel(@Nullable String label);

  public abstract void setVisible(boolean visible);

  public abstract void setChecked(boolean checked);

  public abstract void setEnabled(boolean enabled);
}
