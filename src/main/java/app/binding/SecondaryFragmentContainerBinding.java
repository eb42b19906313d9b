/*
 * Exposes one fragment container view of a secondary layout, passed to the constructor and kept
 * final; it declares no variables and no inflate or bind method.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class SecondaryFragmentContainerBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  protected SecondaryFragmentContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

}
