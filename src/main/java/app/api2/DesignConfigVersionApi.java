/*
 * Retrofit suspend endpoint without parameters that fetches the latest Android design config
 * version and resumes with a single-item response wrapper.
 */
package app.api2;

import retrofit2.http.GET;
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseSingleApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfigVersion;

import kotlin.coroutines.Continuation;

public interface DesignConfigVersionApi {
    @GET("api2/config/android/design-versions/latest")
    Object getLatestDesignConfigVersion(Continuation<? super BaseSingleApiResponse<DesignConfigVersion>> continuation);
}
