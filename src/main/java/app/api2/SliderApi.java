/*
 * Retrofit declaration for the suspending slider list call. It takes no parameters.
 */
package app.api2;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.Slider;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;

public interface SliderApi {
    @GET("api2/sliders")
    Object listSliders(Continuation<? super BaseApiResponse<Slider>> continuation);
}
