/*
 * Shows one image URL in an ImageView inside a CardView. Setting the URL, directly or through
 * setVariable with id 65, stores it, sets dirty bit 0x1 and requests a rebind; invalidateAll sets
 * bit 0x2 instead. executeBindings takes a snapshot of the flags and clears them under the lock,
 * then passes the URL to BindingAdapters.setImageWithOptions whenever either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;

public class ImageCardBinding extends ItemHomeTopSnsPictureBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final CardView cardView;
  private final ImageView imageView;
  private long mDirtyFlags = -1L;

  public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: index 0 holds the card and index 1 the image, matching the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ImageCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-refresh bit; executeBindings tests mask 0x3, so the image adapter runs on
      // a full invalidate even if setPictureUrl was never called, using whatever pictureUrl
      // currently holds.
      mDirtyFlags = 2;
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
    // Any other id returns false and leaves the stored URL unchanged.
    if (65 == variableId) {
      setPictureUrl((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPictureUrl(String PictureUrl) {
    this.pictureUrl = PictureUrl;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are read and reset in one synchronized block, so a setter that runs during this pass
      // either lands in this snapshot or sets a fresh bit and requests another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String pictureUrl = this.pictureUrl;

    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setImageWithOptions(this.imageView, pictureUrl, null, null, null, 0, 0);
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
