/*
 * Abstract base holding one FragmentContainerView in a final field; its constructor passes the
 * component, root and observed-field count to ViewDataBinding before storing the view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerViewBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected FragmentContainerViewBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
