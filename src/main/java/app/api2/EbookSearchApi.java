package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook;

import eg.d_2;

public interface EbookSearchApi {
    /**
     * Takes a String-valued map, and a SearchRequestBuilder map fits this signature.
     */
    @hj.f_2("api2/ebooks/search")
    Object searchEbooks(@hj.u_2 Map<String, String> map, d_2<? super BaseApiResponse<Ebook>> continuation);
}
