/*
 * Bundles the content for one premium screen into an immutable holder: banners, a feature story,
 * new articles, ebooks, situations and story-book categories. Callers build it once with all six
 * values and read them back through getters. The getters do no work except for the banners, which
 * are trimmed when read.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.models.api.response.Banner;
import jp.welvalin.tokyocalendarandroid.models.search.Situation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the lists and feature story for one premium screen. Every constructor argument is passed
 * to Intrinsics.checkNotNullParameter with its own name before being stored as given, without copying.
 */
public final class PremiumViewState {
    /**
     * Holds every banner passed in, but getBanners exposes at most the first one.
     */
    private final List<Banner> banners;
    private final List<jp.welvalin.tokyocalendarandroid.models.api.response.Ebook> ebooks;
    private final FeatureStory featureStory;
    private final List<Article> newContents;
    private final List<Situation> situations;
    private final List<StoryBookCategory> storyBookCategories;

    public PremiumViewState(List<Banner> banners, FeatureStory featureStory, List<Article> newContents,
            List<jp.welvalin.tokyocalendarandroid.models.api.response.Ebook> ebooks, List<Situation> situations,
            List<StoryBookCategory> storyBookCategories) {
        Intrinsics.checkNotNullParameter(banners, "banners");
        Intrinsics.checkNotNullParameter(featureStory, "featureStory");
        Intrinsics.checkNotNullParameter(newContents, "newContents");
        Intrinsics.checkNotNullParameter(ebooks, "ebooks");
        Intrinsics.checkNotNullParameter(situations, "situations");
        Intrinsics.checkNotNullParameter(storyBookCategories, "storyBookCategories");
        this.banners = banners;
        this.featureStory = featureStory;
        this.newContents = newContents;
        this.ebooks = ebooks;
        this.situations = situations;
        this.storyBookCategories = storyBookCategories;
    }

    public final List<Banner> getBanners() {
        // subList(0, 1) is a view backed by the stored list, not a copy. With three banners [A, B,
        // C] the result is [A]. With none, the empty list itself is returned, because subList(0,
        // 1) on an empty list would throw.
        return !this.banners.isEmpty() ? this.banners.subList(0, 1) : this.banners;
    }

    public final List<jp.welvalin.tokyocalendarandroid.models.api.response.Ebook> getEbooks() {
        return this.ebooks;
    }

    public final FeatureStory getFeatureStory() {
        return this.featureStory;
    }

    public final List<Article> getNewContents() {
        return this.newContents;
    }

    public final List<Situation> getSituations() {
        return this.situations;
    }

    public final List<StoryBookCategory> getStoryBookCategories() {
        return this.storyBookCategories;
    }
}
