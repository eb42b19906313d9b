/*
 * Retrofit declarations for in-app consumable products. One call lists the products and one
 * reports a Google Play purchase. Both are suspending calls.
 */
package app.api2;

import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse;
import jp.welvalin.tokyocalendarandroid.models.api.response.ConsumableProduct;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ConsumableProductApi {
    /**
     * Listing takes no token header and no parameters.
     */
    @GET("api2/consumable-products")
    Object listConsumableProducts(Continuation<? super BaseApiResponse<ConsumableProduct>> continuation);

    @POST("api2/google-play/consumable-product/purchase")
    Object purchaseConsumableProduct(@Header("tokyo-calendar-authentication-token") String str, @Body Map<String, Object> params, Continuation<Unit> continuation);
}
