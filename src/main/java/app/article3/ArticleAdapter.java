/*
 * Shows a list of ResArticle items in the small article row layout and reports row taps through
 * the function given to the constructor. ListAdapter diffs each submitted list with the
 * companion's callback. onCreateViewHolder inflates a row binding, and onBindViewHolder passes the
 * item at the position and the shared click function to ArticleViewHolder.bind. Each bind replaces
 * the row's click listener, so a recycled row reports the article it currently shows.
 */
package app.article3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SmallArticleItemBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleAdapter extends ListAdapter {
    public static final Companion COMPANION = new Companion();
    /**
     * Called with the tapped ResArticle; every row shares this one instance.
     */
    private final Function1 onArticleClick;

    public ArticleAdapter(Function1 clickArticle) {
        // The diff callback comes from the static companion because super must run before any
        // instance member can be used.
        super(Companion.getDiffCallback(COMPANION));
        Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
        onArticleClick = clickArticle;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SmallArticleItemBinding binding = SmallArticleItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ArticleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ArticleViewHolder, so this cast holds for each
        // holder this adapter is handed.
        bindArticle((ArticleViewHolder) holder, position);
    }

    public void bindArticle(ArticleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads from the list ListAdapter last applied, and the position must fall inside
        // that list.
        ResArticle article = (ResArticle) getItem(position);
        Intrinsics.checkNotNullExpressionValue(article, "getItem(...)");
        holder.bind(article, onArticleClick);
    }

    public static final class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final SmallArticleItemBinding binding;

        public ArticleViewHolder(SmallArticleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public void bind(ResArticle article, Function1 clickArticle) {
            Intrinsics.checkNotNullParameter(article, "article");
            Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
            binding.setArticle(article);
            binding.getRoot().setOnClickListener(view -> dispatchClick(clickArticle, article, view));
            // Applies the new article to the views at once rather than on the next frame, so a
            // recycled row does not briefly show its previous article.
            binding.executePendingBindings();
        }

        private static void dispatchClick(Function1 clickArticle, ResArticle article, View view) {
            Intrinsics.checkNotNullParameter(clickArticle, "$clickArticle");
            Intrinsics.checkNotNullParameter(article, "$article");
            clickArticle.invoke(article);
        }
    }

    public static final class Companion {
        private Companion() {}

        public static final DiffUtil.ItemCallback getDiffCallback(Companion companion) {
            return companion.createDiffCallback();
        }

        private final DiffUtil.ItemCallback createDiffCallback() {
            return new ArticleDiffCallback();
        }

        public static final class ArticleDiffCallback extends DiffUtil.ItemCallback {
            ArticleDiffCallback() {}

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                // Contents match only when ResArticle.equals holds, so any field that equals
                // compares makes DiffUtil rebind the row.
                return isSameObject((ResArticle) oldItem, (ResArticle) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return hasSameContent((ResArticle) oldItem, (ResArticle) newItem);
            }

            public boolean isSameObject(ResArticle oldItem, ResArticle newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean hasSameContent(ResArticle oldItem, ResArticle newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Two articles are the same item only when both the id and the premium-member flag
                // match. For example, the same id with the flag changed from false to true is
                // handled as one item removed and another inserted, not as a changed row.
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId())
                        && oldItem.isPremiumMember() == newItem.isPremiumMember();
            }
        }
    }
}
