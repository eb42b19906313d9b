/*
 * A ViewModel of three forwards to order requests: one creates a cart, one reads device info, and
 * one updates a cart with an item count and status. Each Single comes straight back, and nothing
 * here subscribes or picks a scheduler.
 */
package app.article;

import androidx.lifecycle.ViewModel;

import api.requests.OrderRequests;

import io.reactivex.rxjava3.core.Single;

public final class PurchaseViewModel extends ViewModel {
    // fetchPurchase(int, int, int): Single
    public final Single fetchPurchase(int orderId, int option, int storeId) {
        return OrderRequests.INSTANCE.createCart(orderId, option, storeId);
    }

    // fetchPurchaseHistory(int, String): Single
    public final Single fetchPurchaseHistory(int orderId, String deviceId) {
        return OrderRequests.INSTANCE.fetchDeviceInfoSingle(orderId, deviceId);
    }

    // cancelPurchase(int, int, int): Single
    public final Single cancelPurchase(int orderId, int itemCount, int status) {
        return OrderRequests.INSTANCE.updateCart(orderId, itemCount, status);
    }
}
