/*
 * Tells ListAdapter how to compare Banner lists: rows match by id, and a matched row is redrawn
 * only when the two banners differ by equals.
 */
package app.ebook.ui;

import androidx.recyclerview.widget.DiffUtil;

import jp.welvalin.tokyocalendarandroid.models.api.response.Banner;

import kotlin.jvm.internal.Intrinsics;

public final class BannerDiffCallback extends DiffUtil.ItemCallback<Banner> {
    /**
     * Package-private, so instances can only be created from within this package.
     */
    BannerDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Banner oldItem, Banner newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual compares with equals and treats two null ids as equal.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(Banner oldItem, Banner newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
