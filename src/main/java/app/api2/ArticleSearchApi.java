/*
 * Retrofit suspend endpoints that search articles and article tags. Each sends its filters as a
 * string query map, such as the one SearchRequestBuilder.getParams supplies, and resumes with a
 * BaseApiResponse of the matching item type.
 */
package app.api2;

import retrofit2.http.QueryMap;
import retrofit2.http.GET;
import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.ArticleTag;
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.coroutines.Continuation;

public interface ArticleSearchApi {
    @GET("api2/articles/search")
    Object searchArticles(@QueryMap Map<String, String> map, Continuation<? super BaseApiResponse<ResArticle>> continuation);

    @GET("api2/article-tags/search")
    Object searchArticleTags(@QueryMap Map<String, String> map, Continuation<? super BaseApiResponse<ArticleTag>> continuation);
}
