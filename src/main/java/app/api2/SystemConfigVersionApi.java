package app.api2;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseSingleApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.SystemConfigVersion;

import eg.d_2;

public interface SystemConfigVersionApi {
    /**
     * Takes no parameters and returns a single wrapped SystemConfigVersion.
     */
    @hj.f_2("api2/config/android/system-versions/latest")
    Object getLatestSystemConfigVersion(d_2<? super BaseSingleApiResponse<SystemConfigVersion>> continuation);
}
