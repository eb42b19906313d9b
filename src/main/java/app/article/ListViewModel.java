/*
 * A ViewModel that fetches a product Single by id and submits an entry through addToCart, passing
 * its four arguments straight through in order.
 */
package app.article;

import androidx.lifecycle.ViewModel;

import api.requests.OrderRequests;

import io.reactivex.rxjava3.core.Single;

public final class ListViewModel extends ViewModel {
    // fetchList(int): Single
    public final Single fetchList(int id) {
        return OrderRequests.INSTANCE.fetchProductSingle(id);
    }

    // submitEntry(int, String, int, String): Single
    public final Single submitEntry(int id, String body, int hadRegistered, String eventName) {
        return OrderRequests.INSTANCE.addToCart(id, body, hadRegistered, eventName);
    }
}
