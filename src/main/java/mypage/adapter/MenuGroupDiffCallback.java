/*
 * Diffs MenuGroup lists. Two groups count as the same row whenever their notice counts match, even
 * if their menus differ. equals then compares menus and count to decide whether that row is
 * rebound. Groups with different counts are removed and inserted.
 */
package mypage.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

final class MenuGroupDiffCallback extends DiffUtil.ItemCallback<MenuGroupAdapter.MenuGroup> {
    MenuGroupDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(
        @NonNull final MenuGroupAdapter.MenuGroup oldItem,
        @NonNull final MenuGroupAdapter.MenuGroup newItem
    ) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(
        @NonNull final MenuGroupAdapter.MenuGroup oldItem,
        @NonNull final MenuGroupAdapter.MenuGroup newItem
    ) {
        return (oldItem.getNoticeCount() == newItem.getNoticeCount());
    }
}
