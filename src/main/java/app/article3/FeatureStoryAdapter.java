package app.article3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import ag.w_2;

import app.binding.PremiumFeatureStoriesBinding;

import jp.welvalin.tokyocalendarandroid.models.FeatureStory;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

/**
 * Each row shows one feature story with a nested list of its articles and a show-all button. Both
 * callbacks are fixed at construction and shared by every row.
 */
public final class FeatureStoryAdapter extends p_2<FeatureStory, FeatureStoryAdapter.ArticleHolder> {
    public static final Companion companion = new Companion(null);
    private final ng.p_2 clickArticle;
    private final ng.p_2 clickShowAll;

    public static final class Companion {
        /**
         * The parameter is ignored; this only forwards to the private constructor.
         */
        public Companion(og.h_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds a new callback object on every call rather than sharing one.
         */
        public static final androidx.recyclerview.widget.j_2.f_2 createDiffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private final androidx.recyclerview.widget.j_2.f_2<FeatureStory> buildDiffCallback() {
            return new ArticleDiffCallback();
        }

        // Stories are the same item when their ids match and unchanged when they are equal.
        public static final class ArticleDiffCallback extends androidx.recyclerview.widget.j_2.f_2<FeatureStory> {
            ArticleDiffCallback() {
            }

            @Override
            public boolean a(FeatureStory featureStory, FeatureStory featureStory2) {
                return isSameStory(featureStory, featureStory2);
            }

            @Override
            public boolean b(FeatureStory featureStory, FeatureStory featureStory2) {
                return hasSameStoryId(featureStory, featureStory2);
            }

            public boolean isSameStory(FeatureStory oldItem, FeatureStory newItem) {
                og.o_2.f(oldItem, "oldItem");
                og.o_2.f(newItem, "newItem");
                return og.o_2.a(oldItem, newItem);
            }

            public boolean hasSameStoryId(FeatureStory oldItem, FeatureStory newItem) {
                og.o_2.f(oldItem, "oldItem");
                og.o_2.f(newItem, "newItem");
                return og.o_2.a(oldItem.getStoryId(), newItem.getStoryId());
            }
        }
    }

    public FeatureStoryAdapter(ng.p_2 clickArticle, ng.p_2 clickShowAll) {
        // The super call has to come first in Java, so the diff callback is handed over before the
        // callback arguments are checked.
        super(Companion.createDiffCallback(companion));
        og.o_2.f(clickArticle, "clickArticle");
        og.o_2.f(clickShowAll, "clickShowAll");
        this.clickArticle = clickArticle;
        this.clickShowAll = clickShowAll;
    }

    public void bindItem(ArticleHolder holder, int i) {
        og.o_2.f(holder, "holder");
        FeatureStory item = F(i);
        og.o_2.e(item, "getItem(...)");
        holder.bind(item, this.clickArticle, this.clickShowAll);
    }

    @Override
    public ArticleHolder v(ViewGroup parent, int i) {
        og.o_2.f(parent, "parent");
        // Inflated against the parent for its layout parameters but not attached, because the list
        // attaches holder views itself.
        PremiumFeatureStoriesBinding inflate = PremiumFeatureStoriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        og.o_2.e(inflate, "inflate(...)");
        return new ArticleHolder(inflate);
    }

    @Override
    public void t(ArticleHolder holder, int i) {
        bindItem(holder, i);
    }

    public static final class ArticleHolder extends RecyclerView.e0_2 {
        private final PremiumFeatureStoriesBinding binding;

        /**
         * The story's id and caption are passed, not the story object. The View argument is
         * unused.
         */
        private static final void onShowAllClick(ng.p_2 clickShowAll, FeatureStory featureStory, View view) {
            og.o_2.f(clickShowAll, "$clickShowAll");
            og.o_2.f(featureStory, "$featureStory");
            clickShowAll.m(featureStory.getStoryId(), featureStory.getCaption());
        }

        public ArticleHolder(PremiumFeatureStoriesBinding binding) {
            super(binding.b());
            og.o_2.f(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final FeatureStory featureStory, ng.p_2 clickArticle, final ng.p_2 clickShowAll) {
            og.o_2.f(featureStory, "featureStory");
            og.o_2.f(clickArticle, "clickArticle");
            og.o_2.f(clickShowAll, "clickShowAll");
            this.binding.setTitle(featureStory.getFeatureStoryBackgroundImageUrl());
            this.binding.setSubtitle(featureStory.getCaption());
            this.binding.setShowMore(featureStory.isShownAll());
            RecyclerView recyclerView = this.binding.storyList;
            // A new inner adapter is built on every bind, so a recycled row never keeps the
            // previous story's articles or click handler.
            p_2 sizedArticleAdapter = new SizedArticleAdapter(new ArticleClickHandler(clickArticle, featureStory));
            // The articles are handed over before the inner adapter is attached to the nested
            // list.
            sizedArticleAdapter.H(featureStory.getArticles());
            recyclerView.setAdapter(sizedArticleAdapter);
            // Set again on every bind so the listener reports the story this row shows now, not
            // one from an earlier binding.
            this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FeatureStoryAdapter.ArticleHolder.onShowAllClick(clickShowAll, featureStory, view);
                }
            });
            this.binding.p();
        }

        // Passes a tapped article on together with the story that contains it.
        static final class ArticleClickHandler extends og.p_2 implements ng.l_2 {
            final ng.p_2 $clickArticle;
            final FeatureStory $featureStory;

            ArticleClickHandler(ng.p_2 clickArticle, FeatureStory featureStory) {
                super(1);
                this.$clickArticle = clickArticle;
                this.$featureStory = featureStory;
            }

            public final void onArticleClick(ResArticle it) {
                og.o_2.f(it, "it");
                this.$clickArticle.m(it, this.$featureStory);
            }

            @Override
            public Object invoke(Object o) {
                // Any argument that is not a ResArticle throws ClassCastException here.
                onArticleClick((ResArticle) o);
                return w_2.a;
            }
        }
    }
}
