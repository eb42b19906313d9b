/*
 * A ViewModel whose three methods each forward their arguments unchanged to an order request and
 * return that Single; registerFavorite makes the same addToCart call as ListViewModel.submitEntry.
 */
package app.article;

import androidx.lifecycle.ViewModel;

import api.requests.OrderRequests;

import io.reactivex.rxjava3.core.Single;

public final class NoticeViewModel extends ViewModel {
    // fetchFavorite(int, String): Single
    public final Single fetchFavorite(int id, String videoUrl) {
        // The videoUrl fills the second parameter of fetchDeviceInfoSingle, the one the purchase
        // and search ViewModels fill with a device id.
        return OrderRequests.INSTANCE.fetchDeviceInfoSingle(id, videoUrl);
    }

    // updateFavorite(int, int, String): Single
    public final Single updateFavorite(int id, int hadRegistered, String eventName) {
        return OrderRequests.INSTANCE.fetchByProductTag(id, hadRegistered, eventName);
    }

    // registerFavorite(int, String, int, String): Single
    public final Single registerFavorite(int id, String body, int hadRegistered, String eventName) {
        return OrderRequests.INSTANCE.addToCart(id, body, hadRegistered, eventName);
    }
}
