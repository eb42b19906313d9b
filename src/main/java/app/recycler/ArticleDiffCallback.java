/*
 * Diff rules for articles: two entries are the same item when their ids are equal, and they need
 * no rebind only when the whole objects are equal.
 */
package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ArticleDiffCallback extends DiffUtil.ItemCallback<ResArticle> {
    ArticleDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(@NotNull ResArticle oldItem, @NotNull ResArticle newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NotNull ResArticle oldItem, @NotNull ResArticle newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is null-safe and returns true for two null ids. Equal ids with unequal objects
        // count as one item whose content changed, so the row is rebound in place.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
