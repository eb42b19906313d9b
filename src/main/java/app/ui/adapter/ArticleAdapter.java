/*
 * Shows ResArticle rows in a RecyclerView and reports taps through a callback. Submitted lists are
 * diffed with an ArticleDiffCallback from the shared Companion. onCreateViewHolder inflates one
 * SmallArticleItemBinding per holder, and onBindViewHolder goes through bindItem to
 * ArticleViewHolder.bind. The click callback given to the constructor is kept for the adapter's
 * lifetime and handed to the holder on every bind.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SmallArticleItemBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleAdapter extends ListAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the tapped ResArticle. It is passed to holders at bind time instead of being stored
     * in them, so one instance serves every row.
     */
    private final Function1 clickArticle;

    public ArticleAdapter(Function1 clickArticle) {
        // The diff callback must exist before the constructor body runs, because super has to be
        // called first, so it comes from the static Companion.
        super(Companion.createDiffCallback(Companion));
        Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
        this.clickArticle = clickArticle;
    }

    public void bindItem(ArticleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Items are cast to ResArticle, so a submitted list holding anything else throws
        // ClassCastException here.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((ResArticle) item, this.clickArticle);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        SmallArticleItemBinding inflate = SmallArticleItemBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ArticleViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ArticleViewHolder) holder, position);
    }

    public static final class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final SmallArticleItemBinding binding;

        public ArticleViewHolder(SmallArticleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ResArticle model, Function1 clickArticle) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
            this.binding.setArticle(model);
            // The listener is replaced on every bind and captures the model bound now, so a
            // recycled holder reports the article it currently shows.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ArticleAdapter.ArticleViewHolder.onArticleClicked(clickArticle, model, view);
                }
            });
            // Applies the new article to the views at once instead of on the next frame, so a
            // recycled row never draws the previous article.
            this.binding.executePendingBindings();
        }

        private static final void onArticleClicked(Function1 clickArticle, ResArticle resArticle, View view) {
            clickArticle.invoke(resArticle);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public static final DiffUtil.ItemCallback createDiffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback buildDiffCallback() {
            return new ArticleDiffCallback();
        }
    }
}
