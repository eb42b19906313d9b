/*
 * Tells DiffUtil how to match article rows across list updates. Rows with the same title count as
 * the same item, and such a row is left alone only when every field is equal. Each override casts
 * both items and delegates to a typed helper.
 */
package app.related;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDiffCallback extends DiffUtil.ItemCallback {
    ArticleDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Full equality over all eight fields; any difference makes DiffUtil rebind the row.
        return isSameItem((ArticleAdapter.ArticleItem) oldItem, (ArticleAdapter.ArticleItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Compares titles only: an article whose comment count changes keeps its row and is
        // rebound, while a retitled article is treated as a removal plus an insertion.
        return isSameContent((ArticleAdapter.ArticleItem) oldItem, (ArticleAdapter.ArticleItem) newItem);
    }

    public boolean isSameItem(ArticleAdapter.ArticleItem oldItem, ArticleAdapter.ArticleItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual falls back to ArticleItem.equals for non-null items.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean isSameContent(ArticleAdapter.ArticleItem oldItem, ArticleAdapter.ArticleItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
    }
}
