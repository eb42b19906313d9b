/*
 * Shows articles through a ListAdapter, which diffs each submitted list and rebinds only the rows
 * that changed. onCreateViewHolder inflates one SerializedArticleBinding per holder.
 * onBindViewHolder passes the item at the index, together with the adapter-wide displayType and
 * click callback, to the holder's bind, which writes them into the binding.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.binding.SerializedArticleBinding;

import jp.welvalin.tokyocalendarandroid.models.Article;

/**
 * The article rows of one SectionAdapter section. Every row is bound with the section's display
 * type; tapping a row passes its Article to clickArticle.
 */
public final class ArticleAdapter extends ListAdapter<Article, ArticleAdapter.ArticleViewHolder> {
    private final boolean displayType;
    private final Function1 clickArticle;

    public ArticleAdapter(boolean displayType, Function1 clickArticle) {
        // Rows match by id, so an article whose fields change keeps its row and is rebound rather
        // than removed and inserted again. equals then decides whether that rebind is needed.
        super(new DiffUtil.ItemCallback<Article>() {
            @Override
            public boolean areItemsTheSame(@NonNull Article oldItem, @NonNull Article newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Article oldItem, @NonNull Article newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.displayType = displayType;
        this.clickArticle = clickArticle;
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int index) {
        holder.bind(getItem(index), this.displayType, this.clickArticle);
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // attachToParent is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be built for it.
        SerializedArticleBinding binding = SerializedArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ArticleViewHolder(binding);
    }

    public static final class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final SerializedArticleBinding binding;

        public ArticleViewHolder(SerializedArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Article article, boolean displayType, Function1 clickListener) {
            this.binding.setArticle(article);
            this.binding.setSelected(displayType);
            // Set on each bind so the listener passes the article now bound to this holder.
            this.binding.getRoot().setOnClickListener((View view) -> clickListener.invoke(article));
            // Applies the new variables now instead of on the next frame, so the row is measured
            // with this article's values, not those of the article it showed before.
            this.binding.executePendingBindings();
        }
    }
}
