/*
 * Compares story-area rows for DiffUtil using only the equality of their story lists.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

final class StoryDiffCallback extends DiffUtil.ItemCallback<WebOriginalStoryAreaAdapter.StoryAdapterItem> {

    StoryDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(WebOriginalStoryAreaAdapter.StoryAdapterItem oldItem, WebOriginalStoryAreaAdapter.StoryAdapterItem newItem) {
        return isSameItem(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(WebOriginalStoryAreaAdapter.StoryAdapterItem oldItem, WebOriginalStoryAreaAdapter.StoryAdapterItem newItem) {
        return isSameContent(oldItem, newItem);
    }

    /**
     * 同じアイテムか判定する
     *
     * @param oldItem 比較元のアイテム
     * @param newItem 比較先のアイテム
     * @return 同じアイテムの場合trueを返す
     */
    public boolean isSameItem(@NonNull WebOriginalStoryAreaAdapter.StoryAdapterItem oldItem, @NonNull WebOriginalStoryAreaAdapter.StoryAdapterItem newItem) {
        // Two rows are the same item only when their story lists are equal, so any change to a
        // list makes DiffUtil remove the old row and insert a new one instead of rebinding it.
        return oldItem.equals(newItem);
    }

    /**
     * Listが一致しているか判定する
     *
     * @param oldItem 比較元のアイテム
     * @param newItem 比較先のアイテム
     * @return 同じアイテムの場合trueを返す
     */
    public boolean isSameContent(@NonNull WebOriginalStoryAreaAdapter.StoryAdapterItem oldItem, @NonNull WebOriginalStoryAreaAdapter.StoryAdapterItem newItem) {
        // Uses the same test as isSameItem, so every pair DiffUtil passes here has already matched
        // and is reported as unchanged.
        return oldItem.equals(newItem);
    }
}
