/*
 * Abstract binding holder that keeps a reference to a single FragmentContainerView and has no
 * bindable variables and no inflate or bind factories.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding10 extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView container;

  protected FragmentContainerBinding10(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
