/*
 * Shows ResArticle items as rows of a RecyclerView, each inflated from the
 * item_home_top_category_article layout through data binding. The ListAdapter base holds the
 * submitted list and uses ArticleDiffCallback to work out which rows changed. onBindViewHolder
 * casts the holder and hands the item at that position, with the callback given at construction,
 * to ArticleViewHolder.bind. A tap on a row passes that row's ResArticle to the callback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.ArticleBinding2;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.jvm.functions.Function1;

public final class ArticleAdapter extends ListAdapter {
    public static final class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final ArticleBinding2 binding;
        public ArticleViewHolder(
                ArticleBinding2 articleBinding2
        ) {
            super(articleBinding2.getRoot());
            this.binding = articleBinding2;
        }

        /**
         * Run by the row's click listener; the view argument is unused, and only the captured
         * article reaches the callback.
         */
        private static final void onClick(
                Function1 itemClick, ResArticle article, View view
        ) {
            itemClick.invoke(article);
        }

        public final void bind(
                ResArticle article, Function1 itemClick
        ) {
            // Each bind replaces both the bound article and the root's click listener, so a
            // recycled holder never reports the article it showed before.
            this.binding.setArticle(article);
            this.binding.getRoot()
                    .setOnClickListener(view -> onClick(itemClick, article, view));
            // Applies the pending values now instead of on the next frame, so a reused row does
            // not briefly show the old article.
            this.binding.executePendingBindings();
        }
    }

    public static final class ArticleDiffCallback extends DiffUtil.ItemCallback {
        /**
         * Contents match only when the whole articles are equal; items match when their ids are
         * equal by Objects.equals, so two null ids also match.
         */
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameItem((ResArticle) oldItem, (ResArticle) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameContent((ResArticle) oldItem, (ResArticle) newItem);
        }

        public boolean isSameItem(
                ResArticle resArticle, ResArticle resArticle2
        ) {
            return Objects.equals(resArticle, resArticle2);
        }

        public boolean isSameContent(
                ResArticle resArticle, ResArticle resArticle2
        ) {
            return Objects.equals(resArticle.getId(), resArticle2.getId());
        }
    }

    /**
     * Its constructor is private, so the Companion field is the only instance; each call builds a
     * new ArticleDiffCallback.
     */
    public static final class Companion {
        private Companion() {
        }

        public final DiffUtil.ItemCallback createDiffCallback() {
            return new ArticleDiffCallback();
        }
    }

    public static final Companion Companion = new Companion();

    private final Function1 itemClick;

    public ArticleAdapter(Function1 clickListener) {
        super(Companion.createDiffCallback());
        this.itemClick = clickListener;
    }

    public void bindItem(ArticleViewHolder articleViewHolder, int position) {
        ResArticle currentItem = (ResArticle) getItem(position);
        articleViewHolder.bind(currentItem, this.itemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ArticleViewHolder) holder, position);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        Object binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_top_category_article, viewGroup, false);
        // Fails here with NullPointerException if inflation gives no binding, rather than building
        // a holder around null.
        Objects.requireNonNull(binding);
        return new ArticleViewHolder((ArticleBinding2) binding);
    }
}
