/*
 * Fills a coin-purchase item: a thumbnail loaded from a path, several text views, a purchase
 * button caption, and coin amounts formatted from two Integer variables. Each of the eight setters
 * stores its value, sets its own bit in dirtyFlags and requests a rebind. executeBindings takes a
 * snapshot of the bits under the lock, clears them, derives labels and visibility, and touches
 * only the views whose inputs changed. Bit 0x100 is the invalidate-all bit and is part of every
 * mask, so the first pass after construction writes every bound view.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;
import app.binding2.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EvraRaBinding3 extends ItemPurchaseContentInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These seven views are found by id, not by tag, at slots 11 to 17. With the root at 0 and
        // the tagged views at 1 to 10, they fill the 18-slot array.
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.thumbnail_card_view, 12);
        sViewsWithIds.put(R.id.guide_line_vertical, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.coin_purchase_label, 15);
        sViewsWithIds.put(R.id.coin_price_label, 16);
        sViewsWithIds.put(R.id.held_coin_label, 17);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public EvraRaBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private EvraRaBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base class's parameter order, not slot order. A wrong index
        // would bind the wrong view or fail its cast with ClassCastException.
        super(bindingComponent, root, 0, (Barrier) bindings[14], (TextView) bindings[2], (CardView) bindings[11], (TextView) bindings[4], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[15], (TextView) bindings[3], (Guideline) bindings[13], (TextView) bindings[17], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[10], (MaterialButton) bindings[9], (CardView) bindings[12], (ImageView) bindings[1]);
        this.label.setTag(null);
        this.priceText.setTag(null);
        this.shopName.setTag(null);
        this.statusText.setTag(null);
        this.buyText.setTag(null);
        this.countText.setTag(null);
        this.noteText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extraText.setTag(null);
        this.purchaseButton.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the bit that every mask in executeBindings includes.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null value for id 48 fails when unboxed into setFree's boolean parameter, throwing
        // NullPointerException. A wrong type for any id fails its cast.
        boolean variableSet = true;
        if (22 == variableId) {
            setDescription((String) variable);
        }
        else if (67 == variableId) {
            setFooter((String) variable);
        }
        else if (64 == variableId) {
            setCount((Integer) variable);
        }
        else if (30 == variableId) {
            setPrice((String) variable);
        }
        else if (129 == variableId) {
            setRank((Integer) variable);
        }
        else if (19 == variableId) {
            setSubtitle((String) variable);
        }
        else if (48 == variableId) {
            setFree((Boolean) variable);
        }
        else if (18 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit layout: description 0x1, footer 0x2, count 0x4, price 0x8, rank 0x10, subtitle
            // 0x20, free 0x40, title 0x80.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String price) {
        this.price = price;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setFree(boolean free) {
        this.free = free;
        synchronized(this) {
            // The free bit drives three visibility toggles at once: countText, noteText and
            // extraText.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setFooter(@Nullable String footer) {
        this.footer = footer;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String description = this.description;
        String footer = this.footer;
        Integer count = this.count;
        String price = this.price;
        Integer rank = this.rank;
        String subtitle = this.subtitle;
        boolean free = this.free;
        String title = this.title;
        // A null description counts as visible because the inner test yields false, while "" hides
        // priceText. Outside the 0x101 case the value stays false, but it is only read inside that
        // same case.
        boolean descriptionVisible = (dirtyFlags & 0x101L) != 0L ? !(description != null ? description.isEmpty() : false) : false;
        String countLabel;
        String remainingLabel;
        String rankLabel;
        if ((dirtyFlags & 0x114L) != 0L) {
            // Coins left over once the count has been spent.
            int countValue = ViewDataBinding.safeUnbox(count);
            // safeUnbox turns null into 0. For example, rank 10 and count 3 give 7, while a null
            // rank with count 3 gives -3.
            int remainingCoins = ViewDataBinding.safeUnbox(rank) - countValue;
            Resources resources = this.noteText.getResources();
            remainingLabel = resources.getString(R.string.coin_purchase_coin_count_with_coin, remainingCoins);
            // Built only when the count bit or the all-bit is set, so a change to rank alone
            // leaves buyText untouched. The Integer is formatted as is, without unboxing.
            countLabel = (dirtyFlags & 0x104L) != 0L ? this.buyText.getResources().getString(R.string.coin_purchase_coin_count_with_coin, count)
                    : null;
            // Built only when the rank bit or the all-bit is set; the result goes into shopName.
            rankLabel = (dirtyFlags & 0x110L) != 0L ? this.shopName.getResources().getString(R.string.coin_purchase_coin_count_with_coin, rank) : null;
        } else {
            rankLabel = null;
            remainingLabel = null;
            countLabel = null;
        }
        boolean notFree;
        if ((dirtyFlags & 0x140L) != 0L) {
            // Computed only under 0x140, the same mask that guards its single use below.
            notFree = !free;
        } else {
            notFree = false;
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            TextViewBindingAdapter.setText(this.label, subtitle);
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, description);
            // Text and visibility are refreshed together, so priceText is hidden whenever the
            // description becomes "".
            BindingAdapters.setVisibleIf(this.priceText, descriptionVisible);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            TextViewBindingAdapter.setText(this.shopName, rankLabel);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, price);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            TextViewBindingAdapter.setText(this.buyText, countLabel);
        }
        // When free is true, extraText is shown and countText and noteText are hidden; when free
        // is false, the reverse applies.
        if ((dirtyFlags & 0x140L) != 0L) {
            BindingAdapters.setVisibleIf(this.countText, notFree);
            BindingAdapters.setVisibleIf(this.noteText, notFree);
            BindingAdapters.setVisibleIf(this.extraText, free);
        }
        if ((dirtyFlags & 0x114L) != 0L) {
            // Runs on a count change or a rank change, because the remaining figure depends on
            // both.
            TextViewBindingAdapter.setText(this.noteText, remainingLabel);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            TextViewBindingAdapter.setText(this.purchaseButton, title);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            // The footer string is used as the image path, and every other loading option is left
            // null or 0.
            BindingAdapters.setImageWithOptions(this.thumbnail, footer, null, null, null, 0, 0);
        }
    }

    @Override
    public void setRank(@Nullable Integer rank) {
        this.rank = rank;
        synchronized(this) {
            // Bit 0x10 feeds both the rankLabel and remainingLabel computations.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
}
