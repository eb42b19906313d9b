/*
 * Binding base for the item_mylist_other_menu layout. It holds the row's icon ImageView and a
 * MyPageMenu variable, which the concrete subclass stores through setMenu.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.MyPageMenu;

public abstract class MylistOtherMenuItemBinding extends ViewDataBinding {
  /**
   * The menu entry shown by this row; only subclasses can assign it.
   */
  protected MyPageMenu menu;

  public final ImageView iconView;

  protected MylistOtherMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setMenu(MyPageMenu menu);

  public static MylistOtherMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * Passing a parent with attachToRoot false keeps the new view detached. A RecyclerView needs
   * this, because it adds each row view itself.
   */
  public static MylistOtherMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MylistOtherMenuItemBinding>inflateInternal(inflater, R.layout.item_mylist_other_menu, root, attachToRoot, component);
  }
}
