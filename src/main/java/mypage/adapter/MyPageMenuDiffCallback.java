/*
 * Diffs MyPageMenu lists. Entries are the same row when their type and notice badge both compare
 * equal with ==, and the contents check relies on MyPageMenu's own equals. So a change of badge
 * counts as a new row rather than as an update.
 */
package mypage.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import jp.welvalin.tokyocalendarandroid.models.MyPageMenu;

final class MyPageMenuDiffCallback extends DiffUtil.ItemCallback<MyPageMenu> {
    MyPageMenuDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(
        @NonNull final MyPageMenu oldItem,
        @NonNull final MyPageMenu newItem
    ) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(
        @NonNull final MyPageMenu oldItem,
        @NonNull final MyPageMenu newItem
    ) {
        return (oldItem.getType() == newItem.getType())
            && (oldItem.getNoticeBadge() == newItem.getNoticeBadge());
    }
}
