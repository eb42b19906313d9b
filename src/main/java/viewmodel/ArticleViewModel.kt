package viewmodel

import androidx.lifecycle.ViewModel
import app.api.ApiClient
import io.reactivex.rxjava3.core.Single
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.network.ParamsSearchRestaurantArticle

/**
 * Loads the articles of a restaurant for ArticleListActivity. Ebooks come with every page; the
 * screen shows them from page 1 only.
 */
class ArticleViewModel : ViewModel() {
    private val api: RestaurantArticleApi by lazy { ApiClient().createService(RestaurantArticleApi::class.java) }

    /**
     * One page of articles. The server sets the page size: ParamsSearchRestaurantArticle has no
     * field for perPage, so the size the screen asks for is not sent.
     */
    fun fetchArticles(restaurantId: Int, page: Int, perPage: Int, memberId: Int): Single<ArticlesList> =
        api.searchRestaurantArticles(
            ParamsSearchRestaurantArticle(
                restaurantId,
                page,
                ParamsSearchRestaurantArticle.INCLUDE_EBOOKS_ON,
                memberId,
            )
        )
}
