/*
 * Shows a subscription card with three parts: an icon loaded from the title, a card layout whose
 * visibility follows the subscribed flag while the icon gets the opposite flag, and a label
 * holding the subtitle inside a formatted expiry string. The setters for subscribed, subtitle and
 * title set bits 1, 2 and 4 and request a rebind; invalidateAll sets bit 8. executeBindings clears
 * the flags, computes each derived value only when its mask matches, and then updates only the
 * matching views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class SubscriptionCardBinding extends MylistSubscriptionStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The label and card view ids map to slots 4 and 5; the icon (1), card layout (2) and expiry
     * text (3) are cast without id entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subscription_label, 4);
        sViewsWithIds.put(R.id.card_view, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * cardLayout and subscriptionLabel are local views, distinct from the CardView and TextView
     * passed to the superclass from slots 5 and 4.
     */
    private final ConstraintLayout cardLayout;
    private final TextView subscriptionLabel;
    private long dirtyFlags = -1L;

    public SubscriptionCardBinding(final DataBindingComponent root, View view) {
        // 6 slots for indices 0 to 5.
        this(root, view, ViewDataBinding.mapBindings(root, view, 6,
                sIncludes, sViewsWithIds));
    }

    private SubscriptionCardBinding(final DataBindingComponent root, View view, final Object[] objs) {
        super(root, view, 0
                , (ImageView) objs[1]
                , (CardView) objs[5]
                , (TextView) objs[4]
        );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (ConstraintLayout) objs[2];
        this.cardLayout.setTag(null);
        this.subscriptionLabel = (TextView) objs[3];
        this.subscriptionLabel.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone matches every mask below (9, 10 and 12), so a full rebind refreshes all
            // three groups.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean var = true;
        // Ids 98, 50 and 16 match the setters' notifications. The Boolean for 98 is unboxed on the
        // call, so a null object throws NullPointerException.
        if (98 == variableId) {
            setSubscribed((java.lang.Boolean) object);
        } else if (50 == variableId) {
            setSubtitle((java.lang.String) object);
        } else if (16 == variableId) {
            setTitle((java.lang.String) object);
        } else var = false;
        return var;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean subscribed = this.subscribed;
        String subtitle = this.subtitle;
        String title = this.title;
        // each mask combines the variable's own bit with the full-rebind bit (8)
        long subscribedDirty = 9L & dirtyFlags;
        // Example: subscribed true with bit 1 set gives notSubscribed false, so the icon and the
        // card get opposite flags; when the mask misses, the false default is never used because
        // the view block checks the same mask.
        boolean notSubscribed = subscribedDirty != 0L ? !subscribed : false;
        long subtitleDirty = 10L & dirtyFlags;
        // Example: a subtitle s formats the expired-at resource with s as its argument, and that
        // text goes to the local label.
        String expiredAtText = subtitleDirty != 0L
                ? this.subscriptionLabel.getResources().getString(R.string.title_mypage_subscription_expired_at, subtitle)
                : null;
        long titleDirty = dirtyFlags & 12L;
        if (subscribedDirty != 0L) {
            BindingAdapters.setVisibleIf(this.icon, notSubscribed);
            BindingAdapters.setVisibleIf(this.cardLayout, subscribed);
        }
        if (titleDirty != 0L) {
            // The title sets the image of the same icon whose visibility depends on subscribed, so
            // after invalidateAll both change in one pass.
            BindingAdapters.setImageWithOptions(this.icon, title, null, null, null, 0, 0);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subscriptionLabel, expiredAtText);
        }
    }
}
