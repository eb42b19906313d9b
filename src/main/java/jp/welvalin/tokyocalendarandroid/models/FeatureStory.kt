/*
 * Describes a feature story with its caption, background image URL, optional header article id,
 * article list, and whether all of them are shown.
 */
package jp.welvalin.tokyocalendarandroid.models

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle

data class FeatureStory(
    val storyId: String,
    val caption: String,
    val featureStoryBackgroundImageUrl: String,
    val articleHeaderId: String?,
    val articles: List<ResArticle>,
    val isShownAll: Boolean
)
