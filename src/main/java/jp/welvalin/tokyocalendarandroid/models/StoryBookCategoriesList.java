/*
 * Wraps a list of StoryBookCategory items, and the getter returns the stored list as is.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

public final class StoryBookCategoriesList {
    private final List<StoryBookCategory> storyBookCategories;

    public StoryBookCategoriesList(List<StoryBookCategory> storyBookCategories) {
        this.storyBookCategories = storyBookCategories;
    }

    public final List<StoryBookCategory> getStoryBookCategories() {
        return storyBookCategories;
    }
}
