/*
 * Binding base for the ebook list header item layout. It exposes the header image and a
 * headerTitle String variable, which a concrete subclass stores through setHeaderTitle. inflate
 * creates the binding from the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class EbookListHeaderBinding extends ViewDataBinding {
  public final ImageView headerImage;

  protected String headerTitle;

  protected EbookListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
  }

  public abstract void setHeaderTitle(String headerTitle);

  /**
   * Delegates with a null component. With attachToRoot false, root only supplies layout parameters
   * and the view is not added to it.
   */
  public static EbookListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static EbookListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<EbookListHeaderBinding>inflateInternal(inflater, R.layout.item_ebook_list_header, root, attachToRoot, component);
  }
}
