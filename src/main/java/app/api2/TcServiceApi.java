package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.TcService;

import eg.d_2;

public interface TcServiceApi {
    /**
     * Filter values must be strings, so numbers need converting before the call.
     */
    @hj.f_2("api2/tc-services")
    Object searchTcServices(@hj.u_2 Map<String, String> map, d_2<? super BaseApiResponse<TcService>> continuation);
}
