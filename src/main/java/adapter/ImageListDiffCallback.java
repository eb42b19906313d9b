/*
 * Compares ImageListAdapter items for DiffUtil and uses full equality for both identity and
 * content.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ImageListDiffCallback extends DiffUtil.ItemCallback<ImageListAdapter.ImageListItem> {
    ImageListDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(ImageListAdapter.ImageListItem imageListItem, ImageListAdapter.ImageListItem imageListItem2) {
        return Intrinsics.areEqual(imageListItem, imageListItem2);
    }

    @Override
    public boolean areItemsTheSame(ImageListAdapter.ImageListItem imageListItem, ImageListAdapter.ImageListItem imageListItem2) {
        // Identity is full equality here, so a changed URL list counts as one row removed and
        // another inserted, not as an in-place change.
        return Intrinsics.areEqual(imageListItem, imageListItem2);
    }
}
