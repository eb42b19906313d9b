/*
 * Adapts a flow of ArticlesList into a flow of SameStoryArticleListModel by wrapping each
 * downstream collector in ArticleListCollector, which builds one model per upstream list. Nothing
 * runs until collect is called, and each collect re-collects the source.
 */
package app.article

import app.article2.SameStoryArticleListModel
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.convertToResArticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedArticleFlow(
    val flow: Flow<ArticlesList>,
    private val content: ArticleHeaderContent
) : Flow<SameStoryArticleListModel> {
    override suspend fun collect(collector: FlowCollector<SameStoryArticleListModel>) {
        flow.collect(ArticleListCollector(collector, content))
    }

    class ArticleListCollector(
        private val collector: FlowCollector<SameStoryArticleListModel>,
        private val content: ArticleHeaderContent
    ) : FlowCollector<ArticlesList> {
        /**
         * The title and articles come from each list, but the story id and banner path come from
         * the header fixed at construction, so every emitted model carries the same story.
         */
        override suspend fun emit(value: ArticlesList) = collector.emit(
            SameStoryArticleListModel(
                value.title,
                content.articleHeader.storyId,
                content.articleHeader.storyBannerPath,
                value.articles.map { it.convertToResArticle() }
            )
        )
    }
}
