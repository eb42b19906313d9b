/*
 * Shows one row per feature story; each row binds the story's background image URL, caption and
 * show-all flag, and fills a nested RecyclerView with the story's articles through a new
 * SizedArticleAdapter. The two callbacks given at construction flow down on every bind. A tapped
 * article reaches clickArticle together with its story through ArticleClickHandler. The row's
 * action button sends the story's id and caption to clickShowAll. Across list updates, rows are
 * matched by story id.
 */
package app.article3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;

import app.binding.PremiumFeatureStoriesBinding;

import jp.welvalin.tokyocalendarandroid.models.FeatureStory;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeatureStoryAdapter extends ListAdapter<FeatureStory, FeatureStoryAdapter.ArticleHolder> {
    public static final Companion companion = new Companion(null);
    /**
     * Receives (tapped article, the story containing it) from any row's nested list.
     */
    private final Function2 clickArticle;
    /**
     * Receives (story id, caption) when a row's action button is tapped.
     */
    private final Function2 clickShowAll;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public static final DiffUtil.ItemCallback createDiffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback<FeatureStory> buildDiffCallback() {
            return new ArticleDiffCallback();
        }

        // Stories are the same item when their ids match and unchanged when they are equal.
        public static final class ArticleDiffCallback extends DiffUtil.ItemCallback<FeatureStory> {
            ArticleDiffCallback() {
            }

            @Override
            public boolean areContentsTheSame(FeatureStory featureStory, FeatureStory featureStory2) {
                return isSameStory(featureStory, featureStory2);
            }

            @Override
            public boolean areItemsTheSame(FeatureStory featureStory, FeatureStory featureStory2) {
                return hasSameStoryId(featureStory, featureStory2);
            }

            public boolean isSameStory(FeatureStory oldItem, FeatureStory newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean hasSameStoryId(FeatureStory oldItem, FeatureStory newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Intrinsics.areEqual treats two null ids as equal; a story that keeps its id but
                // changes any other field is rebound in place, because areContentsTheSame then
                // uses full equality.
                return Intrinsics.areEqual(oldItem.getStoryId(), newItem.getStoryId());
            }
        }
    }

    public FeatureStoryAdapter(Function2 clickArticle, Function2 clickShowAll) {
        super(Companion.createDiffCallback(companion));
        Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
        Intrinsics.checkNotNullParameter(clickShowAll, "clickShowAll");
        this.clickArticle = clickArticle;
        this.clickShowAll = clickShowAll;
    }

    /**
     * Passes the adapter's two callbacks, which are the same for every row, to the holder.
     */
    public void bindItem(ArticleHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FeatureStory item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind(item, this.clickArticle, this.clickShowAll);
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PremiumFeatureStoriesBinding inflate = PremiumFeatureStoriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ArticleHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ArticleHolder holder, int i) {
        bindItem(holder, i);
    }

    /**
     * Static nested, so it holds no adapter reference; everything it uses arrives through bind.
     */
    public static final class ArticleHolder extends RecyclerView.ViewHolder {
        private final PremiumFeatureStoriesBinding binding;

        /**
         * Reads the id and caption from the captured story at tap time; the view argument is
         * unused.
         */
        private static final void onShowAllClick(Function2 clickShowAll, FeatureStory featureStory, View view) {
            Intrinsics.checkNotNullParameter(clickShowAll, "$clickShowAll");
            Intrinsics.checkNotNullParameter(featureStory, "$featureStory");
            clickShowAll.invoke(featureStory.getStoryId(), featureStory.getCaption());
        }

        public ArticleHolder(PremiumFeatureStoriesBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final FeatureStory featureStory, Function2 clickArticle, final Function2 clickShowAll) {
            Intrinsics.checkNotNullParameter(featureStory, "featureStory");
            Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
            Intrinsics.checkNotNullParameter(clickShowAll, "clickShowAll");
            // The title variable receives the background image URL, not a text title.
            this.binding.setTitle(featureStory.getFeatureStoryBackgroundImageUrl());
            this.binding.setSubtitle(featureStory.getCaption());
            this.binding.setShowMore(featureStory.isShownAll());
            RecyclerView recyclerView = this.binding.storyList;
            // A new inner adapter and click handler are created on every bind, so a recycled
            // holder never shows or reports articles of the story it held before.
            ListAdapter sizedArticleAdapter = new SizedArticleAdapter(new ArticleClickHandler(clickArticle, featureStory));
            // Submitted before setAdapter; a ListAdapter with no list yet takes its first list at
            // once without a background diff, so the articles are present when the RecyclerView
            // attaches.
            sizedArticleAdapter.submitList(featureStory.getArticles());
            recyclerView.setAdapter(sizedArticleAdapter);
            // Replaced on every bind so the listener captures the current story.
            this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FeatureStoryAdapter.ArticleHolder.onShowAllClick(clickShowAll, featureStory, view);
                }
            });
            // Applies the variables now so the recycled row is drawn with this story's values.
            this.binding.executePendingBindings();
        }

        // Passes a tapped article on together with the story that contains it.
        static final class ArticleClickHandler extends Lambda implements Function1 {
            /**
             * Captured per bind: the adapter's article callback and the story this nested list
             * belongs to.
             */
            final Function2 $clickArticle;
            final FeatureStory $featureStory;

            ArticleClickHandler(Function2 clickArticle, FeatureStory featureStory) {
                // super(1) declares that this function takes one argument.
                super(1);
                this.$clickArticle = clickArticle;
                this.$featureStory = featureStory;
            }

            public final void onArticleClick(ResArticle it) {
                Intrinsics.checkNotNullParameter(it, "it");
                this.$clickArticle.invoke(it, this.$featureStory);
            }

            @Override
            public Object invoke(Object o) {
                // Casts the argument, so anything other than a ResArticle throws
                // ClassCastException; the result is always Unit.
                onArticleClick((ResArticle) o);
                return Unit.INSTANCE;
            }
        }
    }
}
