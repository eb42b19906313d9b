/*
 * Binds six values onto a premium-lock card: two strings shown as title text and as a badge image,
 * a lock icon whose drawable and tint depend on the selected and zoomable flags, and two nullable
 * flags that control visibility. Each setter writes a field, ORs in its own bit and requests a
 * rebind. executeBindings() snapshots and clears the flags, then tests five masks, each pairing
 * one or two setter bits with the full-rebind bit 0x40.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import androidx.appcompat.content.res.AppCompatResources;

public class PremiumLockBinding extends SliderImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all six slots of the mapped array come from the layout's binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView cardView;
    /**
     * Every bit is set until the constructor's invalidateAll() narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public PremiumLockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PremiumLockBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The 0 declares no observable fields, so onFieldChange() returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.overlay.setTag(null);
        this.captionText.setTag(null);
        this.badgeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit, and every mask in executeBindings() includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        boolean variableSet = true;
        // Dispatches by id to one of six setters, and any other id returns false. The selected and
        // zoomable values are unboxed into boolean parameters, so they must be non-null; enabled
        // and clickable stay as Boolean and may be null.
        if (19 == variableId) {
            setTitle((String) variableValue);
        } else if (96 == variableId) {
            setSelected((Boolean) variableValue);
        } else if (67 == variableId) {
            setCaption((String) variableValue);
        } else if (144 == variableId) {
            setEnabled((Boolean) variableValue);
        } else if (147 == variableId) {
            setClickable((Boolean) variableValue);
        } else if (94 == variableId) {
            setZoomable((Boolean) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The title goes into the caption field, which executeBindings() writes into titleText under mask 0x41.
        this.caption = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String caption) {
        // The caption goes into the title field, which executeBindings() loads as the badgeIcon image under mask
        // 0x44.
        this.title = caption;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setClickable(@Nullable Boolean clickable) {
        this.clickable = clickable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        final String title = this.caption;
        // Not final because a zoomable card overrides it below. The override applies only to this
        // pass, and the selected field keeps the value the caller set.
        boolean selected = this.selected;
        final String caption = this.title;
        final Boolean enabled = this.enabled;
        final Boolean clickable = this.clickable;
        final boolean zoomable = this.zoomable;
        // Mask map: 0x41 sends the caption field to titleText, and 0x62 (selected or zoomable)
        // sets the lock drawable and tint. 0x44 loads the title field into badgeIcon, 0x50
        // (clickable) sets overlay and captionText visibility, and 0x48 (enabled) sets imageView
        // visibility.
        final long stateFlag0 = dirtyFlags & 0x41L;
        final long stateFlag1 = dirtyFlags & 0x62L;
        final long stateFlag2 = dirtyFlags & 0x44L;
        final long stateFlag3 = dirtyFlags & 0x50L;
        final long stateFlag4 = dirtyFlags & 0x48L;
        int sliderImageViewImageTint = 0;
        Drawable sliderImageViewSrc = null;
        // Example: with zoomable false and selected false the result is a white tint and
        // lock_premium. With zoomable true and selected false, selected is forced to true, giving
        // oliveGreen and unlock_keyhole.
        if (stateFlag1 != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                dirtyFlags |= (zoomable ? 0x1000L : 0x800L);
            }
            // a zoomable image is always shown unlocked
            if (zoomable) {
                selected = true;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                dirtyFlags |= (selected ? 0x500L : 0x280L);
            }
            // Tint and drawable come from the same selected value, so the locked look always pairs
            // white with lock_premium and the unlocked look pairs oliveGreen with unlock_keyhole.
            sliderImageViewImageTint = ViewDataBinding.getColorFromResource(this.imageView, selected ? R.color.oliveGreen : R.color.white);
            Context context;
            int drawableId;
            if (selected) {
                context = this.imageView.getContext();
                drawableId = R.drawable.unlock_keyhole;
            } else {
                context = this.imageView.getContext();
                drawableId = R.drawable.lock_premium;
            }
            // Both branches use the image view's context and differ only in the drawable id.
            sliderImageViewSrc = AppCompatResources.getDrawable(context, drawableId);
        }

        if (stateFlag0 != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (stateFlag1 != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, sliderImageViewSrc);
            BindingAdapters.setImageTintCompat(this.imageView, sliderImageViewImageTint);
        }
        // imageView is written under two masks: 0x62 sets its drawable and 0x48 its visibility. An
        // enabled change therefore does not reload the drawable.
        if (stateFlag4 != 0) {
            BindingAdapters.setVisibleIf(this.imageView, enabled);
        }
        if (stateFlag3 != 0) {
            // overlay and captionText share the clickable value, so they are shown or hidden
            // together.
            BindingAdapters.setVisibleIf(this.overlay, clickable);
            BindingAdapters.setVisibleIf(this.captionText, clickable);
        }
        if (stateFlag2 != 0) {
            // Example: setCaption("path") sets 0x4, which matches only 0x44, so just badgeIcon
            // reloads while the text and lock icon stay as they are.
            BindingAdapters.setImageWithOptions(this.badgeIcon, caption
                    , null
                    , null
                    , null
                    , 0
                    , 0
            );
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
