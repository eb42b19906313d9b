/*
 * A ViewModel that loads a content page through the order requests' member-or-device fetch and
 * saves content by handing sixteen fields to placeOrder.
 */
package app.article;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import api.requests.OrderRequests;

import kotlinx.coroutines.rx3.RxConvertKt;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

public final class ContentViewModel extends ViewModel {
    public final Single loadContentPage(int orderId, String token) {
        // The fetch is turned into an Observable run in the viewModelScope's coroutine context;
        // singleOrError makes the Single fail unless exactly one value arrives.
        Single result = RxConvertKt.asObservable(
                OrderRequests.INSTANCE.fetchByMemberOrDevice(orderId, token),
                ViewModelKt.getViewModelScope(this).getCoroutineContext()
        ).singleOrError();
        Intrinsics.checkNotNullExpressionValue(result, "singleOrError(...)");
        return result;
    }

    public final Single saveContent(int articleId, String name, String categoryName,
                                                    String publishedAt, String createdAt, String updatedAt,
                                                    String type, String status, String description, String category,
                                                    String totalPrices, String pickupAt, String note,
                                                    String openFrom, int pointsEarned, List items) {
        // Only the item list is null-checked here; the other arguments reach placeOrder in
        // declared order, so reordering parameters would silently shift which field each value
        // fills.
        Intrinsics.checkNotNull(items);
        return OrderRequests.INSTANCE.placeOrder(
                articleId, name, categoryName, publishedAt, createdAt, updatedAt,
                type, status, description, category, totalPrices, pickupAt, note,
                openFrom, pointsEarned, items);
    }
}
