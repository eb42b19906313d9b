package app.api2;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseSingleApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfigVersion;

import eg.d_2;

public interface DesignConfigVersionApi {
    /**
     * Takes no parameters and returns a single wrapped DesignConfigVersion.
     */
    @hj.f_2("api2/config/android/design-versions/latest")
    Object getLatestDesignConfigVersion(d_2<? super BaseSingleApiResponse<DesignConfigVersion>> continuation);
}
