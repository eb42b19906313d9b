/*
 * Builds a two-level list: the outer adapter shows one card per SameStoryArticleListModel, and
 * each card holds its own nested RecyclerView driven by a fresh ArticleListAdapter filled with
 * that section's ResArticle items. The click callbacks given to the outer constructor flow down
 * through SectionViewHolder.bind into the inner adapter. An article tap calls clickArticle with
 * the ResArticle, and a banner or read-more tap calls clickStoryBanner with the story id and an
 * analytics part type. Both adapters compute updates with DiffUtil callbacks made by small static
 * factory classes, which match sections by title and articles by id.
 */
package app.article2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SameStoryArticleListBinding;
import app.binding.SmallArticleItemBinding;
import analytics.Analytics;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("NullableProblems")
public final class ArticleSectionAdapter extends ListAdapter {

    /**
     * Passed to the static getDiffCallback only as an argument; that method ignores it and returns
     * a new callback on each call.
     */
    public final static SectionDiffFactory diffFactory = new SectionDiffFactory();

    /**
     * Receives the tapped ResArticle and is handed unchanged to every nested article adapter.
     */
    private final Function1 clickArticle;
    /**
     * Receives the story id plus an Analytics.StoryPartsType saying which control of the card was
     * tapped.
     */
    private final Function2 clickStoryBanner;

    public ArticleSectionAdapter(
            @NonNull Function1 clickArticle,
            @NonNull Function2 clickStoryBanner
    ) {
        // The diff callback must be supplied at construction so that later submitList calls can
        // diff the old and new section lists.
        super(SectionDiffFactory.getDiffCallback(diffFactory));
        this.clickArticle = clickArticle;
        this.clickStoryBanner = clickStoryBanner;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SameStoryArticleListBinding binding = SameStoryArticleListBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        // The divider is added once per created holder rather than in bind, so rebinding a
        // recycled holder does not stack decorations. The orientation comes from a default
        // LinearLayoutManager, which is vertical.
        binding.articleList.addItemDecoration(new SectionDividerDecoration(parent.getContext(), new LinearLayoutManager(parent.getContext()).getOrientation()));
        return new SectionViewHolder(binding);
    }

    public void bindItem(@NonNull SectionViewHolder holder, int position) {
        // Casts the raw list item, so a submitted list holding anything other than
        // SameStoryArticleListModel throws ClassCastException here.
        SameStoryArticleListModel model = (SameStoryArticleListModel) getItem(position);
        holder.bind(model, clickArticle, clickStoryBanner);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates SectionViewHolder.
        bindItem(((SectionViewHolder) holder), position);
    }

    /**
     * Adds no behaviour of its own to the library divider.
     */
    private final static class SectionDividerDecoration extends DividerItemDecoration {
        SectionDividerDecoration(Context context, int orientation) {
            super(context, orientation);
        }
    }

    public final static class SectionViewHolder extends RecyclerView.ViewHolder {

        private final SameStoryArticleListBinding binding;

        public SectionViewHolder(SameStoryArticleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(
                @NonNull SameStoryArticleListModel model,
                @NonNull Function1 clickArticle,
                @NonNull Function2 clickStoryBanner
        ) {
            // Sets the data-binding variables. The executePendingBindings call at the end pushes
            // them to the views at once, so a recycled holder does not show the previous section
            // for a frame.
            binding.setArticleCategory(model.getTitle());
            binding.setArticleTitle(model.getImagePath());
            // Each listener captures the model being bound, so rebinding replaces it and a tap
            // always reports the currently shown story.
            binding.closeButton.setOnClickListener(
                    view -> onBannerClick(clickStoryBanner, model, view)
            );
            binding.moreButton.setOnClickListener(
                    view -> onReadMoreClick(clickStoryBanner, model, view)
            );
            // A new inner adapter is made on every bind, so the nested list starts fresh instead
            // of diffing against the previously bound section's articles.
            ArticleListAdapter adapter = new ArticleListAdapter(clickArticle);
            adapter.submitList(model.getArticles());
            binding.articleList.setAdapter(adapter);
            binding.executePendingBindings();
        }

        private static void onBannerClick(
                @NonNull Function2 clickStoryBanner,
                @NonNull SameStoryArticleListModel model,
                @NonNull View view
        ) {
            // Both click handlers ignore the view and differ only in the part type they pass:
            // LOWER_BANNER here and READ_MORE below.
            clickStoryBanner.invoke(model.getStoryId(), Analytics.StoryPartsType.LOWER_BANNER);
        }

        private static void onReadMoreClick(
                @NonNull Function2 clickStoryBanner,
                @NonNull SameStoryArticleListModel model,
                @NonNull View view
        ) {
            clickStoryBanner.invoke(model.getStoryId(), Analytics.StoryPartsType.READ_MORE);
        }
    }

    /**
     * Adapter for one section's articles; it follows the same cast-and-delegate pattern as the
     * outer adapter.
     */
    final static class ArticleListAdapter extends ListAdapter {
        public final static Companion diffFactory = new Companion();

        @NonNull private final Function1 clickArticle;

        public ArticleListAdapter(@NonNull Function1 clickArticle) {
            super(diffFactory.getDiffCallback(diffFactory));
            this.clickArticle = clickArticle;
        }

        @Override
        public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SmallArticleItemBinding binding = SmallArticleItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new ArticleViewHolder(binding);
        }

        public void bindItem(@NonNull ArticleViewHolder holder, int position) {
            ResArticle article = (ResArticle) getItem(position);
            holder.bind(article, clickArticle);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem(((ArticleViewHolder) holder), position);
        }

        public static final class Companion {

            /**
             * The parameter is unused, and every call returns a new ArticleDiffCallback.
             */
            public static DiffUtil.ItemCallback<ResArticle> getDiffCallback(Companion $this) {
                return new ArticleDiffCallback();
            }

            private static class ArticleDiffCallback extends DiffUtil.ItemCallback<ResArticle> {
                // Contents check: full equality
                @Override
                public boolean areContentsTheSame(ResArticle oldItem, ResArticle newItem) {
                    return isSameArticle(oldItem, newItem);
                }

                // Item check: same article id
                @Override
                public boolean areItemsTheSame(ResArticle oldItem, ResArticle newItem) {
                    return hasSameId(oldItem, newItem);
                }

                public boolean isSameArticle(ResArticle oldItem, ResArticle newItem) {
                    // Intrinsics.areEqual is null-safe and otherwise defers to ResArticle.equals,
                    // so "unchanged" depends on how that class defines equality.
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                public boolean hasSameId(ResArticle oldItem, ResArticle newItem) {
                    // areEqual treats two null ids as equal, so such articles are matched as the
                    // same item.
                    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
                }
            }
        }

        public final static class ArticleViewHolder extends RecyclerView.ViewHolder {
            private final SmallArticleItemBinding binding;

            public ArticleViewHolder(SmallArticleItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(
                    @NonNull ResArticle article,
                    @NonNull Function1 clickArticle
            ) {
                // The whole article is bound, and the layout's expressions read the fields they
                // need from it.
                binding.setArticle(article);
                binding.getRoot().setOnClickListener(
                        view -> onArticleClick(clickArticle, article, view)
                );
                binding.executePendingBindings();
            }

            private static void onArticleClick(
                    @NonNull Function1 clickArticle,
                    @NonNull ResArticle article,
                    @NonNull View view
            ) {
                clickArticle.invoke(article);
            }
        }
    }

    public static final class SectionDiffFactory {

        /**
         * The parameter is unused, and every call returns a new SectionDiffCallback.
         */
        public static DiffUtil.ItemCallback<SameStoryArticleListModel> getDiffCallback(@NonNull SectionDiffFactory $this) {
            return new SectionDiffCallback();
        }

        private static class SectionDiffCallback extends DiffUtil.ItemCallback<SameStoryArticleListModel> {
            // Contents check: full equality
            @Override
            public boolean areContentsTheSame(SameStoryArticleListModel oldItem, SameStoryArticleListModel newItem) {
                return isSameSection(oldItem, newItem);
            }

            // Item check: same title
            @Override
            public boolean areItemsTheSame(SameStoryArticleListModel oldItem, SameStoryArticleListModel newItem) {
                // Sections count as the same item when their titles match. A section whose title
                // changes is therefore seen as a removal plus an insertion rather than an in-place
                // update.
                return hasSameContent(oldItem, newItem);
            }

            public boolean isSameSection(SameStoryArticleListModel oldItem, SameStoryArticleListModel newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean hasSameContent(SameStoryArticleListModel oldItem, SameStoryArticleListModel newItem) {
                // Titles are compared null-safely, so two sections with null titles match.
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
            }
        }
    }
}
