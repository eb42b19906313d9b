package app.api2;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Sends a Google Play subscription receipt and its signature (ReceiptRequestBuilder) for the
 * server to verify: one call for a new purchase, one for a restore. Both need the token header.
 */
public interface ReceiptApi {
    @POST("api2/google-play/subscription/purchase")
    Object verifyPurchase(@Header("tokyo-calendar-authentication-token") String str, @Body Map<String, Object> params, Continuation<? super Unit> continuation);

    @POST("api2/google-play/subscription/restore")
    Object submitReceipt(@Header("tokyo-calendar-authentication-token") String str, @Body Map<String, Object> params, Continuation<? super Unit> continuation);
}
