/*
 * Wraps the photo list layout of an article part, exposes its recycler view, and inflates that
 * layout through two inflate overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PhotoListBinding extends ViewDataBinding {
  public final RecyclerView photoList;

  protected PhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView photoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoList = photoList;
  }

  public static PhotoListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component and drops the result of the default-component lookup.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PhotoListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The recycler view is fixed in the constructor; this method only inflates the layout and
    // returns the binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_article_part_photo_list, root, attachToRoot, component);
  }

}
