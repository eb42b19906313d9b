/*
 * Concrete binding for the premium subscription dialog. It resolves five views by id for the base
 * class and binds two variables, title and subscribed. Each setter stores its value, sets its own
 * dirty bit and schedules a rebind. executeBindings applies the title as the icon's content
 * description and the subscribed flag as the badge's visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for dialog_premium_subscription: the badge shows once the user is subscribed, and the
 * title describes the icon.
 */
public class PremiumSubscriptionDialogBindingImpl extends PremiumSubscriptionDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // index 0 is the tagged root; each bound view is found by its id
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the cast order in the private constructor.
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.badgeImage, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.planList, 5);
    }

    // one dirty bit per variable, and the last bit for invalidateAll
    private long mDirtyFlags = -1L;

    public PremiumSubscriptionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PremiumSubscriptionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is title, 0x2 is subscribed and 0x4 is invalidate-all, and all three are set so
            // the first pass applies both.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // title and subscribed are set only through their setters, so no id is accepted here.
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told every property changed, not just the title.
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs on bit 0x1 or 0x4, and a null title clears the description.
        if ((dirtyFlags & 0x5L) != 0) {
            iconImage.setContentDescription(title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on bit 0x2 or 0x4, and GONE rather than INVISIBLE means the badge takes no
            // space when not subscribed.
            badgeImage.setVisibility(subscribed ? View.VISIBLE : View.GONE);
        }
    }
}
