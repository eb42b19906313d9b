/*
 * Exposes one fragment container view of a layout, passed to the constructor and kept final; it
 * declares no variables and no inflate method.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding4 extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  protected FragmentContainerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

}
