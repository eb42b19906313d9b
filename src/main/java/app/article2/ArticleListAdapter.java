/*
 * Builds a two-level list in which each outer row shows a section title above an inner
 * RecyclerView of article cards. Section models arrive through submitList. On bind, the outer
 * holder sets the title and gives the inner list a new ArticleCardAdapter filled with that
 * section's ResArticle items. The click callback given to the outer constructor is passed down
 * unchanged, so a tap on any card invokes it with that card's ResArticle. Sections are matched by
 * title and cards by id. Each inner list gets one divider decoration when its holder is created,
 * and no space is reserved after its last card.
 */
package app.article2;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArticlePartArticleListItemBinding;
import app.binding.SmallArticleItemBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleListAdapter
        extends ListAdapter<ArticleListModel, ArticleListAdapter.ArticleListViewHolder> {
    /**
     * Passed unchanged to every inner card adapter; it receives the ResArticle of the tapped card.
     */
    private final Function1 clickArticle;
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static final DiffUtil.ItemCallback<ArticleListModel> getDiffCallback(Companion companion) {
            return companion.createDiffCallback();
        }

        private final DiffUtil.ItemCallback<ArticleListModel> createDiffCallback() {
            return new ArticleListModelDiffCallback();
        }

        /**
         * [ArticleListModel] DiffUtil.ItemCallback インスタンス
         */
        public static final class ArticleListModelDiffCallback extends DiffUtil.ItemCallback<ArticleListModel> {
            /**
             * Sections are matched by title alone, so a section whose title changes is treated as
             * removed and re-inserted, and two sections with the same title cannot be told apart
             * by DiffUtil.
             */
            @Override
            public boolean areItemsTheSame(ArticleListModel oldItem, ArticleListModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return this.sameTitle(oldItem, newItem);
            }

            /**
             * Reached only for title-matched sections; it compares title and the whole article
             * list through ArticleListModel.equals, so any difference in the cards rebinds the
             * row.
             */
            @Override
            public boolean areContentsTheSame(ArticleListModel oldItem, ArticleListModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return this.contentsEqual(oldItem, newItem);
            }

            public boolean sameTitle(ArticleListModel oldItem, ArticleListModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
            }

            public boolean contentsEqual(ArticleListModel oldItem, ArticleListModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }
    }

    public ArticleListAdapter(Function1 clickArticle) {
        super(Companion.getDiffCallback(ArticleListAdapter.companion));
        Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
        this.clickArticle = clickArticle;
    }

    /**
     * Fetches the section model for the position and hands it the shared click callback; the cast
     * only restates the ListAdapter's element type.
     */
    public void bindItem(ArticleListViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((ArticleListModel) item, this.clickArticle);
    }

    @Override
    public ArticleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ArticlePartArticleListItemBinding articlePartArticleListItemBinding = ArticlePartArticleListItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(articlePartArticleListItemBinding, "inflate(...)");
        // The decoration is added at creation rather than in bind so each inner list carries it
        // exactly once; adding it on every bind would stack offsets on recycled rows.
        RecyclerView recyclerView = articlePartArticleListItemBinding.articleList;
        Context context2 = parent.getContext();
        // This LinearLayoutManager only supplies an orientation value; its default is vertical, so
        // the divider decoration is built for a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext());
        recyclerView.addItemDecoration(new ArticleListItemDecoration(context2, linearLayoutManager.getOrientation()));
        return new ArticleListViewHolder(articlePartArticleListItemBinding);
    }

    @Override
    public void onBindViewHolder(ArticleListViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public static final class ArticleListViewHolder extends RecyclerView.ViewHolder {
        private final ArticlePartArticleListItemBinding binding;

        public ArticleListViewHolder(ArticlePartArticleListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ArticleListModel model, Function1 clickArticle) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");

            this.binding.setTitle(model.getTitle());

            RecyclerView articleList = this.binding.articleList;
            // A new inner adapter is made on every bind, so it has no earlier list to diff
            // against; the submitted cards replace whatever the recycled row showed before.
            ListAdapter<ResArticle, ArticleCardAdapter.ArticleCardViewHolder> adapter = new ArticleCardAdapter(clickArticle);
            adapter.submitList(model.getArticles());
            articleList.setAdapter(adapter);

            this.binding.executePendingBindings();
        }
    }

    /**
     * Inner adapter for one section's cards, holding the same click callback as the outer adapter.
     */
    static final class ArticleCardAdapter
            extends ListAdapter<ResArticle, ArticleCardAdapter.ArticleCardViewHolder> {
        private final Function1 clickArticle;
        public static final Companion companion = new Companion(null);

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {
            }

            public static final DiffUtil.ItemCallback<ResArticle> getDiffCallback(Companion companion) {
                return companion.createDiffCallback();
            }

            private final DiffUtil.ItemCallback<ResArticle> createDiffCallback() {
                return new ArticleCardAdapter.Companion.ArticleDiffCallback();
            }

            /**
             * [ResArticle] DiffUtil.ItemCallback インスタンス
             */
            public static final class ArticleDiffCallback extends DiffUtil.ItemCallback<ResArticle> {
                /**
                 * Cards are matched by getId() and then compared in full with ResArticle equality
                 * to decide whether to rebind.
                 */
                @Override
                public boolean areItemsTheSame(ResArticle oldItem, ResArticle newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return this.sameId(oldItem, newItem);
                }

                @Override
                public boolean areContentsTheSame(ResArticle oldItem, ResArticle newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return this.contentsEqual(oldItem, newItem);
                }

                public boolean sameId(ResArticle oldItem, ResArticle newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
                }

                public boolean contentsEqual(ResArticle oldItem, ResArticle newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            }
        }

        public ArticleCardAdapter(Function1 clickArticle) {
            super(Companion.getDiffCallback(ArticleCardAdapter.companion));
            Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
            this.clickArticle = clickArticle;
        }

        /**
         * Fetches the article at the position and binds it with the callback; onBindViewHolder
         * delegates here.
         */
        public void bindItem(ArticleCardViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            holder.bind((ResArticle) item, this.clickArticle);
        }

        @Override
        public ArticleCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            SmallArticleItemBinding inflate = SmallArticleItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new ArticleCardViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ArticleCardViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public static final class ArticleCardViewHolder extends RecyclerView.ViewHolder {
            private final SmallArticleItemBinding binding;

            public ArticleCardViewHolder(SmallArticleItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public final void bind(final ResArticle article, final Function1 clickArticle) {
                Intrinsics.checkNotNullParameter(article, "article");
                Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");

                this.binding.setArticle(article);

                // The whole card root is clickable; the lambda captures this bind's article, so a
                // recycled holder reports the article it currently shows.
                this.binding.getRoot().setOnClickListener(view -> clickArticle(clickArticle, article, view));

                this.binding.executePendingBindings();
            }

            private static final void clickArticle(final Function1 clickArticle, final ResArticle article, final View view) {
                Intrinsics.checkNotNullParameter(clickArticle, "$clickArticle");
                Intrinsics.checkNotNullParameter(article, "$article");
                clickArticle.invoke(article);
            }
        }
    }

    /**
     * Divider decoration for inner card lists that reserves no space after the last card.
     */
    public static final class ArticleListItemDecoration
            extends DividerItemDecoration {
        ArticleListItemDecoration(Context context, int orientation) {
            super(context, orientation);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");

            // 最後の要素には区切り線を付けない
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                // Example: with 5 cards, the view at adapter position 4 gets a zero rect, while
                // positions 0 to 3 get the divider's offsets.
                outRect.setEmpty();
            } else {
                // For a vertical orientation, DividerItemDecoration reserves the divider's height
                // below the item.
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }
}
