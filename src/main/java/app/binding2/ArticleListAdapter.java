/*
 * Shows ResArticle items in a RecyclerView through ListAdapter, which diffs each submitted list on
 * its own using the callback from the shared DIFF_FACTORY. Each row inflates
 * SmallArticleItemBinding. Binding hands the article to the layout and wires a row click that
 * passes that article to the callback given to the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.SmallArticleItemBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArticleListAdapter extends ListAdapter<ResArticle, ArticleListAdapter.ArticleViewHolder> {

    /**
     * A single factory is shared by all instances, but each createDiffCallback call returns a new
     * ArticleDiff.
     */
    public static final ArticleDiffFactory DIFF_FACTORY = new ArticleDiffFactory();

    /**
     * Called with the tapped article; the returned Unit is ignored.
     */
    private final Function1<ResArticle, Unit> onClickArticle;

    public ArticleListAdapter(final Function1<ResArticle, Unit> clickArticle) {
        super(DIFF_FACTORY.createDiffCallback());
        onClickArticle = clickArticle;
    }

    @Override
    public void onBindViewHolder(app.binding2.ArticleListAdapter.ArticleViewHolder holder, final int position) {
        // getItem reads from the list most recently committed by submitList, so the position
        // always refers to the list currently shown.
        Object item = this.getItem(position);
        holder.bind((ResArticle) item, this.onClickArticle);
    }

    @Override
    public app.binding2.ArticleListAdapter.ArticleViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SmallArticleItemBinding binding = SmallArticleItemBinding.inflate(inflater, parent, false);
        return new ArticleViewHolder(binding);
    }

    public final class ArticleViewHolder extends RecyclerView.ViewHolder {

        private final SmallArticleItemBinding binding;

        public ArticleViewHolder(final SmallArticleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final ResArticle article, final Function1<ResArticle, Unit> clickArticle) {
            this.binding.setArticle(article);
            // The listener is replaced on every bind, so a recycled holder reports the article it
            // shows now and not an earlier one.
            this.binding.getRoot().setOnClickListener(
                    view -> clickArticle.invoke(article)
            );
            // Applies the binding at once rather than on the next frame, so the row is measured
            // with the new article's content.
            this.binding.executePendingBindings();
        }
    }

    public static final class ArticleDiffFactory {

        private ArticleDiffFactory() {
        }

        public DiffUtil.ItemCallback<ResArticle> createDiffCallback() {
            return newDiffCallback();
        }

        private DiffUtil.ItemCallback<ResArticle> newDiffCallback() {
            return new ArticleDiff();
        }

        /**
         * Articles are matched by id; their contents are compared by equality.
         */
        public final class ArticleDiff extends DiffUtil.ItemCallback<ResArticle> {

            ArticleDiff() {
            }

            @Override
            public boolean areItemsTheSame(ResArticle oldItem, ResArticle newItem) {
                return hasSameArticleId(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(ResArticle oldItem, ResArticle newItem) {
                return isSameArticle(oldItem, newItem);
            }

            public boolean isSameArticle(final ResArticle oldItem, final ResArticle newItem) {
                // If ResArticle does not override equals, this compares references, and every
                // newly fetched instance counts as changed.
                return Objects.equals(oldItem, newItem);
            }

            public boolean hasSameArticleId(final ResArticle oldItem, final ResArticle newItem) {
                // Objects.equals accepts null ids, and two null ids count as the same item.
                return Objects.equals(oldItem.getId(), newItem.getId());
            }
        }
    }
}
