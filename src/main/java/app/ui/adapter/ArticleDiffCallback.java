/*
 * Tells DiffUtil how two ResArticle lists relate. Items match when their ids are equal, and a
 * matched pair counts as unchanged only when ResArticle.equals holds for the whole objects. A
 * changed field under the same id is therefore rebound in place rather than removed and
 * reinserted.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDiffCallback extends DiffUtil.ItemCallback {
    ArticleDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areArticlesSame((ResArticle) oldItem, (ResArticle) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areArticleIdsSame((ResArticle) oldItem, (ResArticle) newItem);
    }

    public boolean areArticlesSame(ResArticle oldItem, ResArticle newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean areArticleIdsSame(ResArticle oldItem, ResArticle newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Compares the ids with a null-safe equality check, not by reference.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
