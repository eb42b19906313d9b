package viewmodel

import io.reactivex.rxjava3.core.Single
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.network.ParamsSearchRestaurantArticle
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The articles (and magazine ebooks) that feature one restaurant, a page at a time.
 */
interface RestaurantArticleApi {
    @POST("app/search_restaurant_articles")
    fun searchRestaurantArticles(@Body params: ParamsSearchRestaurantArticle): Single<ArticlesList>
}
