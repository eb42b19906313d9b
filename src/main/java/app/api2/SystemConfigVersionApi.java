/*
 * Retrofit suspend endpoint without parameters that fetches the latest Android system config
 * version and resumes with a single-item response wrapper.
 */
package app.api2;

import retrofit2.http.GET;
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseSingleApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.SystemConfigVersion;

import kotlin.coroutines.Continuation;

public interface SystemConfigVersionApi {
    @GET("api2/config/android/system-versions/latest")
    Object getLatestSystemConfigVersion(Continuation<? super BaseSingleApiResponse<SystemConfigVersion>> continuation);
}
