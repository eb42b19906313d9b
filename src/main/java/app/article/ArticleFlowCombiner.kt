/*
 * Packs a header fixed at construction together with per-call related-article lists and the login
 * flag into one RelatedArticles value, without doing any fetching itself.
 */
package app.article

import app.article2.ArticleListModel
import app.article2.SameStoryArticleListModel
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent

internal class ArticleFlowCombiner(
    private val headerContent: ArticleHeaderContent
) {
    suspend operator fun invoke(
        storiesArticles: SameStoryArticleListModel,
        folderRecentArticles: ArticleListModel,
        folderPopularArticles: ArticleListModel,
        folderPurchasedArticles: ArticleListModel,
        isLogin: Boolean
    ): ArticleViewModel.RelatedArticles {
        // Arguments are positional, so their order here must stay in line with the RelatedArticles
        // constructor; the three folder lists share one type, so a swap would still compile.
        return ArticleViewModel.RelatedArticles(
            headerContent,
            storiesArticles,
            folderRecentArticles,
            folderPopularArticles,
            folderPurchasedArticles,
            isLogin
        )
    }
}
