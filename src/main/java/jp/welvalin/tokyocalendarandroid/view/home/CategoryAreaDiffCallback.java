/*
 * Lets ListAdapter diff category rows: areItemsTheSame matches rows by category id alone, and
 * areContentsTheSame compares them with AdapterItem.equals.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAreaDiffCallback extends DiffUtil.ItemCallback {
    CategoryAreaDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object _oldItem, Object _newItem) {
        return isSameItem((CategoryAreaAdapter.AdapterItem)_oldItem, (CategoryAreaAdapter.AdapterItem)_newItem);
    }
    
    @Override
    public boolean areItemsTheSame(Object _oldItem, Object _newItem) {
        // Example: a row with id 3 whose name changes still matches here but fails the contents
        // check, so it is rebound in place rather than removed and re-added.
        return hasSameCategoryId((CategoryAreaAdapter.AdapterItem)_oldItem, (CategoryAreaAdapter.AdapterItem)_newItem);
    }

    public boolean isSameItem(CategoryAreaAdapter.AdapterItem oldItem, CategoryAreaAdapter.AdapterItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean hasSameCategoryId(CategoryAreaAdapter.AdapterItem oldItem, CategoryAreaAdapter.AdapterItem newItem) {
        return oldItem.getCategoryId() == newItem.getCategoryId();
    }
}
