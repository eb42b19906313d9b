/*
 * Abstract binding for a search tag header item that has no view fields and no layout variables.
 * It exists only to inflate R.layout.item_search_tag_header through its static overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class SearchTagHeaderBinding extends ViewDataBinding {
  protected SearchTagHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SearchTagHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SearchTagHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast depends on the layout being generated for this binding class.
    return (SearchTagHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_tag_header, root, attachToRoot, component);
  }

}
