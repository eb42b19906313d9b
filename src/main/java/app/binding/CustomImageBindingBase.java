/*
 * Abstract base that holds the CustomImageView passed in by its subclass constructor, after
 * handing the component, root and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import jp.welvalin.tokyocalendarandroid.view.CustomImageView;

public abstract class CustomImageBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final CustomImageView imageView;

  protected CustomImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
