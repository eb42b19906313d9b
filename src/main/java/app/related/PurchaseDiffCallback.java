/*
 * Tells DiffUtil how to match purchase rows across list updates. Rows with the same priceId count
 * as the same item, and such a row is left alone only when both fields are equal. Each override
 * casts both items and delegates to a typed helper.
 */
package app.related;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDiffCallback extends DiffUtil.ItemCallback {
    PurchaseDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Full equality on priceId and coin; a coin change alone makes DiffUtil rebind the row.
        return isSameItem((PurchaseAdapter.PurchaseItem) oldItem, (PurchaseAdapter.PurchaseItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Compares priceId only: replacing (1, 100) with (1, 120) keeps the row, and
        // areContentsTheSame then returns false, so the row is rebound to show 120.
        return isSameContent((PurchaseAdapter.PurchaseItem) oldItem, (PurchaseAdapter.PurchaseItem) newItem);
    }

    public boolean isSameItem(PurchaseAdapter.PurchaseItem oldItem, PurchaseAdapter.PurchaseItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual falls back to PurchaseItem.equals for non-null items.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean isSameContent(PurchaseAdapter.PurchaseItem oldItem, PurchaseAdapter.PurchaseItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getPriceId() == newItem.getPriceId();
    }
}
