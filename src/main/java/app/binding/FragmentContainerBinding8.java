/*
 * Binding base whose single public field is the FragmentContainerView given to its constructor; it
 * declares no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding8 extends ViewDataBinding {
  public final FragmentContainerView container;

  protected FragmentContainerBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
