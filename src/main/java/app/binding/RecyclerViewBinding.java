/*
 * Exposes one recycler view of a layout, passed in and kept final, with no variables and no
 * inflate or bind method.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  public final RecyclerView contentsRecyclerView;

  protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsRecyclerView = contentsRecyclerView;
  }
}
