/*
 * Tells ListAdapter how ContentAdapter rows changed. Both checks compare all four AdapterItem
 * fields: isSameContent field by field, and isSameItem through AdapterItem.equals, which compares
 * the same fields. A changed field therefore makes the old and new entries count as different
 * items, so the row is removed and inserted instead of rebound in place.
 */
package mylist;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    ItemDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both casts assume the list holds only AdapterItem values.
        return isSameContent((ContentAdapter.AdapterItem) oldItem, (ContentAdapter.AdapterItem) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameItem((ContentAdapter.AdapterItem) oldItem, (ContentAdapter.AdapterItem) newItem);
    }

    public boolean isSameContent(ContentAdapter.AdapterItem adapterItem, ContentAdapter.AdapterItem adapterItem2) {
        Intrinsics.checkNotNullParameter(adapterItem, "oldItem");
        Intrinsics.checkNotNullParameter(adapterItem2, "newItem");
        // Field order does not matter for the result; any mismatch short-circuits to false.
        return Intrinsics.areEqual(adapterItem.getArticle(), adapterItem2.getArticle()) && Intrinsics.areEqual(adapterItem.getStory(), adapterItem2.getStory()) && Intrinsics.areEqual(adapterItem.getEbook(), adapterItem2.getEbook()) && Intrinsics.areEqual(adapterItem.getPlanGroup(), adapterItem2.getPlanGroup());
    }

    public boolean isSameItem(ContentAdapter.AdapterItem adapterItem, ContentAdapter.AdapterItem adapterItem2) {
        Intrinsics.checkNotNullParameter(adapterItem, "oldItem");
        Intrinsics.checkNotNullParameter(adapterItem2, "newItem");
        return Intrinsics.areEqual(adapterItem, adapterItem2);
    }
}
