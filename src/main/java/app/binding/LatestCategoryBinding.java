/*
 * Base data binding for the item_home_top_latest_category row, which exposes no views and only a
 * bindable category text and new flag. Concrete subclasses implement the setters, and the inflate
 * overloads create the row.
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

public abstract class LatestCategoryBinding extends ViewDataBinding {
  @Bindable
  protected String category;

  /**
   * Set through setNew; as a boxed Boolean it may be null.
   */
  @Bindable
  protected Boolean newFlag;

  protected LatestCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(@Nullable String text);

  public abstract void setNew(@Nullable Boolean flag);

  @NonNull
  public static LatestCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The looked-up component is not used; a null component goes to the four-argument overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LatestCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root at once or only uses it for layout
    // parameters.
    return ViewDataBinding.<LatestCategoryBinding>inflateInternal(inflater, R.layout.item_home_top_latest_category, root, attachToRoot, component);
  }
}
