/*
 * A ViewModel that forwards an order id, paired with either a device id for fetchDeviceInfoSingle
 * or a status for fetchStatusSingle, returning each Single unchanged.
 */
package app.article;

import androidx.lifecycle.ViewModel;

import api.requests.OrderRequests;

import io.reactivex.rxjava3.core.Single;

public final class SearchViewModel extends ViewModel {
    // fetchSearch(int, String): Single
    public final Single fetchSearch(int orderId, String deviceId) {
        return OrderRequests.INSTANCE.fetchDeviceInfoSingle(orderId, deviceId);
    }

    // searchByKeyword(int, String): Single
    public final Single searchByKeyword(int orderId, String status) {
        return OrderRequests.INSTANCE.fetchStatusSingle(orderId, status);
    }
}
