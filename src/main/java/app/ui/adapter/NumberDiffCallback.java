/*
 * Diffs number lists by int value for both identity and contents, so a changed number becomes a
 * new item: going from [1, 2] to [1, 3] removes 2 and inserts 3. Truncation makes 2.2 and 2.7
 * equal.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

public final class NumberDiffCallback extends DiffUtil.ItemCallback {
    NumberDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areIntContentsSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areIntItemsSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
    }

    public boolean areIntItemsSame(int oldItem, int newItem) {
        return oldItem == newItem;
    }

    public boolean areIntContentsSame(int oldItem, int newItem) {
        return oldItem == newItem;
    }
}
