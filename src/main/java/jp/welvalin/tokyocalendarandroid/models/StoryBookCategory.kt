/*
 * Groups api.response stories and movies, not the Story model beside it, under one category code
 * with that code's name and a divider flag.
 */
package jp.welvalin.tokyocalendarandroid.models

data class StoryBookCategory (
    val stories: List<jp.welvalin.tokyocalendarandroid.models.api.response.Story>,
    val movies: List<jp.welvalin.tokyocalendarandroid.models.api.response.Story>,
    val storyBookCategoryCode: Int,
    val storyBookCategoryCodeName: String,
    val isShowDivider: Boolean,
)
