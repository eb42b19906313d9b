/*
 * A ViewModel that fetches purchase history for a product id and device id as a Single, running
 * the request in the viewModelScope's coroutine context.
 */
package app.article;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import api.requests.OrderRequests;

import kotlinx.coroutines.rx3.RxConvertKt;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceViewModel extends ViewModel {
    // fetchDeviceStatus(int, String): Single
    public final Single fetchDeviceStatus(int productId, String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Single result = RxConvertKt.asObservable(
                OrderRequests.INSTANCE.fetchPurchaseHistory(productId, deviceId),
                ViewModelKt.getViewModelScope(this).getCoroutineContext()
        ).singleOrError();
        // singleOrError makes the result fail when the source emits no value or more than one.
        Intrinsics.checkNotNullExpressionValue(result, "singleOrError(...)");
        return result;
    }
}
