package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.SerializedArticleBinding;
import jp.welvalin.tokyocalendarandroid.models.Article;
import listener.ContentItemListener;

/**
 * Article rows of a paged list. setArticles replaces the rows (page 1), addArticles appends the
 * next page while paging is enabled. A member sees the rows without the premium and charge icons.
 * A tap goes to the listener's onArticleClick with whether the article is premium.
 */
public final class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ArticleViewHolder> {
    private final Context context;
    private final ContentItemListener listener;
    private final List<Article> articles = new ArrayList<>();
    private boolean pagingEnabled;
    private boolean member;

    public ArticleListAdapter(Context context, ContentItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public void setMember(boolean member) {
        if (this.member != member) {
            this.member = member;
            notifyItemRangeChanged(0, articles.size());
        }
    }

    public void setArticles(List<Article> articles) {
        this.articles.clear();
        this.articles.addAll(articles);
        notifyDataSetChanged();
    }

    /** Appends a further page; without paging the list keeps only what setArticles gave. */
    public void addArticles(List<Article> articles) {
        if (!pagingEnabled || articles.isEmpty()) {
            return;
        }
        int start = this.articles.size();
        this.articles.addAll(articles);
        notifyItemRangeInserted(start, articles.size());
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(SerializedArticleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        Article article = articles.get(position);
        holder.binding.setArticle(article);
        holder.binding.setSelected(member);
        holder.binding.getRoot().setOnClickListener(view -> listener.onArticleClick(article, article.isPremium()));
        holder.binding.executePendingBindings();
    }

    public static final class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final SerializedArticleBinding binding;

        ArticleViewHolder(SerializedArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** FavoriteActivity's names: whether a further page may be appended. */
    public void setHasNext(boolean hasNext) {
        setPagingEnabled(hasNext);
    }

    public void setItems(List<Article> articles) {
        setArticles(articles);
    }

    public void addItems(List<Article> articles) {
        addArticles(articles);
    }
}
