/*
 * Lets ListAdapter diff ebook blocks: areItemsTheSame matches blocks by subtitle, comparing
 * null-safely, and areContentsTheSame uses EbookAreaItem.equals.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class EbookAreaDiffCallback extends DiffUtil.ItemCallback {
    EbookAreaDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object _oldItem, Object _newItem) {
        return isSameItem((EbookAreaAdapter.EbookAreaItem)_oldItem, (EbookAreaAdapter.EbookAreaItem)_newItem);
    }

    @Override
    public boolean areItemsTheSame(Object _oldItem, Object _newItem) {
        // Example: a block whose title changes but whose subtitle stays the same counts as the
        // same block with new contents and is rebound in place; blocks with equal subtitles share
        // one identity.
        return hasSameSubTitle((EbookAreaAdapter.EbookAreaItem)_oldItem, (EbookAreaAdapter.EbookAreaItem)_newItem);
    }
    public boolean isSameItem(EbookAreaAdapter.EbookAreaItem oldItem, EbookAreaAdapter.EbookAreaItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean hasSameSubTitle(EbookAreaAdapter.EbookAreaItem oldItem, EbookAreaAdapter.EbookAreaItem newItem) {
        return Intrinsics.areEqual(oldItem.getSubTitle(), newItem.getSubTitle());
    }
}
