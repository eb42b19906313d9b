/*
 * Tells ListAdapter how to compare Ebook lists: rows match by id, and a matched row is redrawn
 * only when the two ebooks differ by equals.
 */
package app.ebook.ui;

import androidx.recyclerview.widget.DiffUtil;

import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook;

import kotlin.jvm.internal.Intrinsics;

public final class EbookDiffCallback extends DiffUtil.ItemCallback<Ebook> {
    /**
     * Package-private, so instances can only be created from within this package.
     */
    EbookDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Ebook oldItem, Ebook newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual compares with equals and treats two null ids as equal.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(Ebook oldItem, Ebook newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
