/*
 * Puts a label string on a single MaterialButton that is also the layout root. setLabel, or
 * setVariable with id 163, stores the label in mLabel, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock and, if either bit was
 * set, writes the label as the button's text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextButtonBinding extends TextArticleTagBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;

  public TextButtonBinding(DataBindingComponent bindingComponent, View root) {
    // One slot: the button at index 0 is the root itself, so no separate root field is kept.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TextButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[0]
    );
    this.tagButton.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is inside the 0x3 mask, so a full invalidate rewrites the button text even if setLabel
      // was never called.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false and leaves mLabel unchanged.
    if (163 == variableId) {
      setLabel((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(String Label) {
    this.mLabel = Label;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String label = this.mLabel;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null label is passed straight to the text adapter; nothing here substitutes a default
      // text.
      TextViewBindingAdapter.setText(this.tagButton, label);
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
