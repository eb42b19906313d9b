/*
 * Turns one combined array of related data into a complete ArticleViewModel.State. Indexes 0 to 5
 * must hold, in order, related articles, product, restaurants, ad banners, the coin purchase flag
 * and purchased contents. A wrong type at any index throws ClassCastException, except at index 1,
 * where it yields a null product. The recommended, ranking, latest and same-story lists each get
 * the premium flag and a per-article purchase flag through the two update helpers.
 */
package app.article

import app.article2.ArticleListModel as ResArticleList
import app.article2.SameStoryArticleListModel as ResStoryArticleList
import app.preference.UserPreferenceManager
import app.purchase.model.PurchasedContentEntity
import jp.welvalin.tokyocalendarandroid.models.AdBannersList
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.RestaurantList
import kotlinx.coroutines.flow.FlowCollector

class RelatedArticlesCombiner(
    private val action: ArticleViewModel.UiAction
) {
    suspend operator fun invoke(collector: FlowCollector<ArticleViewModel.State>, results: Array<Any?>) {
        val relatedArticlesData = results[0] as ArticleViewModel.RelatedArticles
        val product = results[1] as? Product
        val shops = results[2] as RestaurantList
        val adBannersList = results[3] as AdBannersList
        val isPurchasedByCoin = results[4] as Boolean
        val purchasedContentList = results[5] as List<PurchasedContentEntity>
        // Content ids are turned into strings so the helpers can match them against article ids.
        val purchasedContent = purchasedContentList.map { it.contentId.toString() }

        // The premium flag is read from preferences on each combination, so a change shows up only
        // when some source flow emits again.
        val isPremiumMember = UserPreferenceManager.getInstance().getBoolean(UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER)
        // Only articlePage is taken from the action. The cast throws unless the action is
        // FetchContent.
        val action = action as ArticleViewModel.UiAction.FetchContent

        val articleHeaderContent = relatedArticlesData.headerContent
        val recommend = updateArticlesList(
            relatedArticlesData.recommends,
            isPremiumMember,
            purchasedContent
        )
        val ranking = updateArticlesList(
            relatedArticlesData.rankingArticle,
            isPremiumMember,
            purchasedContent
        )
        val latest = updateArticlesList(
            relatedArticlesData.newArticles,
            isPremiumMember,
            purchasedContent
        )
        val sameStory = updateStoryArticlesList(
            relatedArticlesData.sameStoryArticles,
            isPremiumMember,
            purchasedContent
        )

        val adBanners = adBannersList.adBanners
        // This related-data flag is the store purchase state.
        val isPurchased = relatedArticlesData.isPurchased

        // State fields not passed here take their constructor defaults.
        collector.emit(
            ArticleViewModel.State(
                articleHeaderContent = articleHeaderContent,
                product = product,
                restaurants = shops,
                recommends = recommend,
                rankingArticle = ranking,
                newArticles = latest,
                sameStoryArticles = sameStory,
                adBanners = adBanners,
                isPurchased = isPurchased,
                isPurchasedByCoin = isPurchasedByCoin,
                isPremiumMember = isPremiumMember,
                articlePage = action.articlePage
            )
        )
    }

    private fun updateArticlesList(
        articlesList: ResArticleList?,
        isPremiumMember: Boolean,
        purchasedContent: List<String>,
    ): ResArticleList? {
        // A null list stays null; otherwise every article is copied. Example: purchased ids ["12"]
        // mark article "12" purchased and article "13" not purchased, both carrying the same
        // premium flag.
        return articlesList?.copy(
            articles = articlesList.articles.map { articleData ->
                articleData.copy(
                    isPremiumMember = isPremiumMember,
                    isPurchased = purchasedContent.contains(articleData.id),
                )
            },
        )
    }

    private fun updateStoryArticlesList(
        articlesList: ResStoryArticleList?,
        isPremiumMember: Boolean,
        purchasedContent: List<String>,
    ): ResStoryArticleList? {
        // Works the same as updateArticlesList, but for the same-story list model.
        return articlesList?.copy(
            articles = articlesList.articles.map { articleData ->
                articleData.copy(
                    isPremiumMember = isPremiumMember,
                    isPurchased = purchasedContent.contains(articleData.id),
                )
            },
        )
    }
}
