/*
 * Binding holder for a search tag item inflated from item_search_tag. It has one bindable tag
 * string and no exposed view fields, so callers reach its views only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class SearchTagBinding extends ViewDataBinding {

  @Bindable
  protected String tagText;

  /**
   * Takes no view arguments; only the component, the root and the local field count go to the
   * superclass.
   */
  protected SearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTagText(@Nullable String tagText);

  @NonNull
  public static SearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is discarded, and inflation goes ahead with null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static SearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (SearchTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_tag, parent, attachToParent, component);
  }
}
