/*
 * Binds a layout made of a ConstraintLayout root holding one MaterialButton, which is found by its
 * link_gourmet_calendar_button ID and passed to the superclass. The layout takes no variables.
 * Construction maps two slots, clears the root's tag and invalidates; executeBindings only clears
 * the dirty flag, so the binding changes no view after inflation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public class LinkButtonBinding extends SearchTagGourmetCalendarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ID table puts the button at slot 1, and the root takes slot 0, which is why mapBindings
    // is asked for two slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.link_gourmet_calendar_button, 1);
  }

  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public LinkButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LinkButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag here, and it is simply cleared by executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // this layout declares no variables
    boolean variableSet = true;
    // Returns true for every id, so this method does not signal whether a variable belongs to this
    // layout.
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
