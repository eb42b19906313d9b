/*
 * Drives a card that shows a lock or unlock badge, an image loaded from a string, and a text,
 * using four variables. Each setter stores its value, ORs its own dirty bit (newArrival 0x1, title
 * 0x2, subtitle 0x4, selected 0x8; invalidateAll uses 0x10) and requests a rebind. executeBindings
 * takes a snapshot of the bits and updates only the views whose inputs changed. The coverImage
 * drawable and tint depend on selected or newArrival, badgeImage loads from title, and priceText
 * shows subtitle.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import jp.welvalin.tokyocalendarandroid.R;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LockStatusBinding extends ItemHomeTopEbookBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final CardView cardView;
  private long mDirtyFlags = -1L;

  public LockStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LockStatusBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.coverImage.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.badgeImage.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is part of every mask tested in executeBindings (0x19, 0x12, 0x14), so a full
      // invalidate refreshes all three bound views.
      mDirtyFlags = 16;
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
    if (96 == variableId) {
      setNewArrival((boolean) variable);
    } else if (67 == variableId) {
      setTitle((String) variable);
    } else if (170 == variableId) {
      setSubtitle((String) variable);
    } else if (99 == variableId) {
      setSelected((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public void setNewArrival(boolean NewArrival) {
    this.newArrival = NewArrival;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean Selected) {
    this.selected = Selected;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.subtitle = Subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean newArrival = this.newArrival;
    String title = this.title;
    String subtitle = this.subtitle;
    boolean selected = this.selected;
    int imageImageColor = 0;
    Drawable colorIconBadge = null;

    if ((dirtyFlags & 0x19L) != 0) {
      // record which branch of the condition was taken
      dirtyFlags |= selected ? 0x40L : 0x20L;
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // a selected item is shown as unlocked as well
      if (!selected) {
        // Worked cases: with selected false and newArrival true, the result is unlock_keyhole
        // tinted oliveGreen; with both false, lock_coin tinted white. Only the local copy is
        // overwritten, and the selected field keeps its value.
        selected = newArrival;
      }
      dirtyFlags |= selected ? 0x500L : 0x280L;
      colorIconBadge = AppCompatResources.getDrawable(coverImage.getContext(), selected ? R.drawable.unlock_keyhole : R.drawable.lock_coin);
      // The drawable and the color are both resolved against coverImage's context, and they are
      // computed under the same 0x19 mask that applies them in the block below.
      imageImageColor = getColorFromResource(coverImage, selected ? R.color.oliveGreen : R.color.white);
    }

    if ((dirtyFlags & 0x19L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.coverImage, colorIconBadge);
      BindingAdapters.setImageTint(this.coverImage, imageImageColor);
    }
    // Only a title change (0x2) or a full refresh (0x10) reloads badgeImage; changing selected or
    // newArrival alone leaves it untouched.
    if ((dirtyFlags & 0x12L) != 0) {
      BindingAdapters.setImageWithOptions(this.badgeImage, title, null, null, null, 0, 0);
    }
    // Only a subtitle change (0x4) or a full refresh rewrites priceText.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.priceText, subtitle);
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
