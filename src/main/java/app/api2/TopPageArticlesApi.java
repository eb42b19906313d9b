package app.api2;

import java.util.Map;

import lh.f0_2;

import eg.d_2;

public interface TopPageArticlesApi {
    /**
     * Map values are Objects, so DefaultRequestBuilder's Integer entries fit.
     */
    @hj.f_2("api2/top-page-articles-v2")
    Object getTopPageArticles(@hj.u_2 Map<String, Object> map, d_2<f0_2> continuation);
}
