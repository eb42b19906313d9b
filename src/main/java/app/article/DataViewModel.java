/*
 * A ViewModel of three one-line forwards, each returning a request Single unchanged: a
 * five-argument charge call, a lookup by code, and a member fetch by id.
 */
package app.article;

import androidx.lifecycle.ViewModel;

import api.requests.OrderRequests;
import api.requests.SingleRequests;

import io.reactivex.rxjava3.core.Single;

public final class DataViewModel extends ViewModel {
    // fetchSearchResults(...): Single
    public final Single fetchSearchResults(String keyword, String tag, int page, int count, String store) {
        return OrderRequests.INSTANCE.charge(keyword, tag, page, count, store);
    }

    // fetchByCode(String): Single
    public final Single fetchByCode(String code) {
        // The code lookup goes to SingleRequests, while the other two methods use OrderRequests.
        return SingleRequests.INSTANCE.request(code);
    }

    // fetchById(int): Single of the member's store order history (ProductSalesOrder)
    public final Single fetchById(int id) {
        return OrderRequests.INSTANCE.fetchByMemberSingle(id);
    }
}
