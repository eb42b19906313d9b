package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.Banner;
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;

import eg.d_2;

public interface BannerSearchApi {
    /**
     * Takes a String-valued map, and a SearchRequestBuilder map fits this signature.
     */
    @hj.f_2("api2/banners/search")
    Object searchBanners(@hj.u_2 Map<String, String> map, d_2<? super BaseApiResponse<Banner>> continuation);
}
