/*
 * Diff rules for tags: two tags are the same item when their ids match with ==, and their content
 * is unchanged only when the tags are equal as whole objects.
 */
package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

import jp.welvalin.tokyocalendarandroid.models.ArticleTag;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 差分検出処理
 */
public final class TagDiffCallback extends DiffUtil.ItemCallback<ArticleTag> {
    TagDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(@NotNull ArticleTag oldItem, @NotNull ArticleTag newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull ArticleTag oldItem, @NotNull ArticleTag newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two tags with matching ids but unequal objects count as one item whose content changed,
        // so the row is rebound in place rather than removed and reinserted.
        return oldItem.getId() == newItem.getId();
    }
}
