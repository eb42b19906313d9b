package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.ArticleTag;
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import eg.d_2;

public interface ArticleSearchApi {
    /**
     * Both take String-valued maps, which match SearchRequestBuilder, since it stores every value
     * as a string.
     */
    @hj.f_2("api2/articles/search")
    Object searchArticles(@hj.u_2 Map<String, String> map, d_2<? super BaseApiResponse<ResArticle>> continuation);

    @hj.f_2("api2/article-tags/search")
    Object searchArticleTags(@hj.u_2 Map<String, String> map, d_2<? super BaseApiResponse<ArticleTag>> continuation);
}
