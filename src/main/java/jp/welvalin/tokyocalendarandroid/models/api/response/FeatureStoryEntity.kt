/*
 * Bundles one feature story, its articles, and the story and main-article header ids.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

data class FeatureStoryEntity(
    val id: String,
    val storyHeaderId: String,
    val mainArticleHeaderId: String,
    val story: Story,
    val articles: List<ResArticle>
)
