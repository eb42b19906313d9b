/*
 * Displays article responses as a list with one inflated small-article row per item, and reports a
 * tap on a row to a callback along with that row's article. ListAdapter keeps the current list,
 * and ArticleDiffCallback decides which rows move or rebind after submitList. Each bind sets the
 * article on the data binding and installs a new click listener.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SmallArticleItemBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ArticleAdapter extends ListAdapter<ResArticle, ArticleAdapter.ArticleViewHolder> {

    /**
     * Read in the constructor's super call to get the diff callback; it is initialised with the
     * class, so it is ready before any adapter is built.
     */
    public static final ArticleDiffFactory Companion = new ArticleDiffFactory();

    @NonNull
    private final Function1 clickArticle;

    public ArticleAdapter(@NonNull Function1 clickArticle) {
        super(ArticleDiffFactory.createCallback(Companion));
        Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
        this.clickArticle = clickArticle;
    }

    @Override
    public void onBindViewHolder(@NotNull ArticleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads from the list the adapter currently holds; a null entry fails the check
        // below, before the cast.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((ResArticle) item, clickArticle);
    }

    @NotNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Not attached to the parent here; RecyclerView attaches the row, and the parent only
        // supplies layout params.
        SmallArticleItemBinding binding = SmallArticleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ArticleViewHolder(binding);
    }

    public static final class ArticleDiffFactory {

        private ArticleDiffFactory() {
        }

        @NotNull
        public static final DiffUtil.ItemCallback<ResArticle> createCallback(ArticleDiffFactory companion) {
            return companion.buildCallback();
        }

        @NotNull
        private final DiffUtil.ItemCallback<ResArticle> buildCallback() {
            return new ArticleDiffCallback();
        }
    }

    public final class ArticleViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final SmallArticleItemBinding binding;

        public ArticleViewHolder(@NotNull SmallArticleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Receives the article captured at bind time, so a tap reports the article the row showed
         * when it was last bound.
         */
        private static final void onItemClick(Function1 clickArticle, ResArticle article, View v) {
            Intrinsics.checkNotNullParameter(clickArticle, "$clickArticle");
            Intrinsics.checkNotNullParameter(article, "$article");
            clickArticle.invoke(article);
        }

        public final void bind(@NotNull ResArticle article, @NotNull Function1 clickArticle) {
            Intrinsics.checkNotNullParameter(article, "article");
            Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
            // Sets the article variable on the layout's data binding, which the layout's
            // expressions read.
            this.binding.setArticle(article);
            // The whole row is the click target. Setting the listener on each bind replaces the
            // one for the previous article when the holder is reused.
            this.binding.getRoot().setOnClickListener(v -> {
                onItemClick(clickArticle, article, v);
            });
            // Applies the new article immediately rather than waiting for the next frame.
            this.binding.executePendingBindings();
        }
    }
}
