/*
 * Turns shop-related arguments into ShopApi parameter objects and forwards each object to one
 * ShopApi call. Each method builds its own parameter object, so the only state calls share is the
 * static scheduler. Nullable strings are checked with Intrinsics before the parameter object is
 * built. A null therefore fails with NullPointerException on the caller's thread rather than
 * inside the request. Several parameter types serve more than one endpoint, with different
 * constants filled in.
 */
package api.requests;

import kotlinx.coroutines.rx3.RxConvertKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import io.reactivex.rxjava3.core.Single;
import app.api3.ShopApi;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.models.*;

import jp.welvalin.tokyocalendarandroid.network.ParamPurchaseHistory;
import jp.welvalin.tokyocalendarandroid.network.ParamsPayCharge;
import jp.welvalin.tokyocalendarandroid.network.ParamsPayOrder;
import jp.welvalin.tokyocalendarandroid.network.ParamsProductCart;
import jp.welvalin.tokyocalendarandroid.network.ParamsProductCartNew;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithId;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithMemberId;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithMemberIdOrDeviceId;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithProduct;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithProductTagId;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithRecommendProduct;
import jp.welvalin.tokyocalendarandroid.network.ParamsWithStoryId;

/**
 * Flow-returning methods hand back the ShopApi flow unchanged. The Single-returning ones pass through
 * RxConvertKt.asObservable with this class's scheduler and are checked non-null.
 */
public final class OrderRequests {
    public static final OrderRequests INSTANCE = new OrderRequests();
    /**
     * A SupervisorJob with no parent, so a failure in one converted request does not cancel the
     * other collections running under it.
     */
    private static final CompletableJob dispatcher = SupervisorKt.SupervisorJob(null);
    /**
     * The IO dispatcher plus that job. Every Single in this class collects its ShopApi flow in
     * this context.
     */
    private static final CoroutineContext scheduler = Dispatchers.getIO().plus(dispatcher);

    private OrderRequests() {
    }

    /**
     * Calls fetchRelatedProducts. recommendProduct builds the same ParamsWithRecommendProduct but
     * calls fetchRecommendedProducts, so the two differ only in the endpoint.
     */
    public final Single<ProductCategoryList> recommendProductSingle(int imageResId, int orderId) {
        ParamsWithRecommendProduct singleParams = new ParamsWithRecommendProduct(imageResId, orderId);
        ShopApi shopApi = ShopApi.INSTANCE;
        // singleOrError fails with NoSuchElementException when the flow completes without a value,
        // and with IllegalArgumentException when it emits more than one.
        Single single = RxConvertKt.asObservable(shopApi.fetchRelatedProducts(singleParams), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    /**
     * Builds ParamsProductCartNew from id, remaining quantity and quantity, in that order. No
     * value is range-checked here, so zero or negative quantities reach addProductCartNew as
     * given.
     */
    public final Single<General> createCart(int id, int remainQuantity, int quantity) {
        ParamsProductCartNew orderItem = new ParamsProductCartNew(id, remainQuantity, quantity);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.addProductCartNew(orderItem), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Single<ProductCategoryList> recommendProduct(int imageResId, int orderId) {
        ParamsWithRecommendProduct singleParams = new ParamsWithRecommendProduct(imageResId, orderId);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.fetchRecommendedProducts(singleParams), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    /**
     * Returns ShopApi's detail flow directly. authenticationToken may be null here, which is what
     * fetchProduct$default passes when bit 4 is set.
     */
    public final Flow<ProductCategory> fetchProduct(int imageResId, int orderId, String authenticationToken) {
        ParamsWithProduct singleParams = new ParamsWithProduct(imageResId, orderId, authenticationToken);
        ShopApi shopApi = ShopApi.INSTANCE;
        Flow detailFlow = shopApi.fetchProductDetail(singleParams);
        return detailFlow;
    }

    // Replaces the optional arguments whose bits are set in mask with their defaults.
    public static Flow<ProductCategory> fetchProduct$default(OrderRequests orderRequests, int imageResId, int orderId, String authenticationToken, int mask, Object marker) {
        // Bit 2 stands for the second argument, orderId. Bit 1 (imageResId) is never tested
        // because that argument has no default. Example: mask 6 yields fetchProduct(imageResId, 0,
        // null), while mask 4 keeps orderId and nulls only the token.
        if ((mask & 2) != 0) {
            orderId = 0;
        }
        if ((mask & 4) != 0) {
            authenticationToken = null;
        }
        return orderRequests.fetchProduct(imageResId, orderId, authenticationToken);
    }

    public final Flow<ProductCartInfo> fetchByMemberOrDevice(int imageResId, String date) {
        // checkNotNull is used here rather than checkNotNullParameter, so the NullPointerException
        // carries no parameter name.
        Intrinsics.checkNotNull(date);
        // The same ParamsWithMemberIdOrDeviceId also feeds fetchDeviceInfoSingle and
        // fetchStatusSingle; only the ShopApi call and the result type differ.
        ParamsWithMemberIdOrDeviceId deleteParam = new ParamsWithMemberIdOrDeviceId(imageResId, date);
        ShopApi shopApi = ShopApi.INSTANCE;
        Flow productFlow = shopApi.fetchMemberInfo(deleteParam);
        return productFlow;
    }

    public final Single<StoreProductCartsList> fetchDeviceInfoSingle(int imageResId, String date) {
        Intrinsics.checkNotNull(date);
        ParamsWithMemberIdOrDeviceId orderParam = new ParamsWithMemberIdOrDeviceId(imageResId, date);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.fetchDeviceInfo(orderParam), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Flow<ProductsList> fetchByStory(int orderId) {
        // The single id becomes ParamsWithStoryId, and fetchStory's flow is returned without
        // conversion.
        ParamsWithStoryId price = new ParamsWithStoryId(orderId);
        ShopApi shopApi = ShopApi.INSTANCE;
        Flow storyFlow = shopApi.fetchStory(price);
        return storyFlow;
    }

    public final Flow<ProductCategoryList> fetchRankingProducts(int imageResId) {
        // The second field of ParamsWithRecommendProduct is fixed at 0, so only the first argument
        // varies between ranking requests.
        ParamsWithRecommendProduct singleParams = new ParamsWithRecommendProduct(imageResId, 0);
        ShopApi shopApi = ShopApi.INSTANCE;
        Flow rankingFlow = shopApi.fetchRankingProducts(singleParams);
        return rankingFlow;
    }

    public final Single<ProductSalesOrder> fetchByMemberSingle(int imageResId) {
        // Wraps the id in ParamsWithMemberId and converts fetchMemberProfile's flow into a Single
        // of ProductSalesOrder.
        ParamsWithMemberId singleParams = new ParamsWithMemberId(imageResId);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.fetchMemberProfile(singleParams), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Single<ProductSkusInfo> fetchProductSingle(int imageResId) {
        // Passes 0 and null for the second and third fields, the same values fetchProduct$default
        // fills in for mask 6.
        ParamsWithProduct singleParams = new ParamsWithProduct(imageResId, 0, null);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.fetchProductInfo(singleParams), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Flow<ProductsList> fetchById(int imageResId) {
        // Uses the one-argument ParamsWithId and returns fetchById's flow without conversion.
        ParamsWithId singleParams = new ParamsWithId(imageResId);
        ShopApi shopApi = ShopApi.INSTANCE;
        Flow idFlow = shopApi.fetchById(singleParams);
        return idFlow;
    }

    public final Single<ProductTagProductsList> fetchByProductTag(int imageResId, int orderId, String authenticationToken) {
        // Only authenticationToken is checked. imageResId and orderId are ints and go through as
        // given.
        Intrinsics.checkNotNull(authenticationToken);
        ParamsWithProductTagId detailSingle = new ParamsWithProductTagId(imageResId, orderId, authenticationToken);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.fetchProductsByTag(detailSingle), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Flow<ProductPurchaseInfo> fetchPurchaseHistory(int imageResId, String deviceId) {
        // deviceId is checked with checkNotNullParameter, so a null throws NullPointerException
        // whose message names deviceId, unlike the bare checkNotNull used for date elsewhere.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        ParamPurchaseHistory historyParam = new ParamPurchaseHistory(imageResId, deviceId);
        ShopApi shopApi = ShopApi.INSTANCE;
        Flow purchaseFlow = shopApi.fetchPurchaseHistory(historyParam);
        return purchaseFlow;
    }

    public final Single<StoreInfos> fetchStatusSingle(int imageResId, String date) {
        Intrinsics.checkNotNull(date);
        ParamsWithMemberIdOrDeviceId statusParam = new ParamsWithMemberIdOrDeviceId(imageResId, date);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.fetchMemberDeviceList(statusParam), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Single<General> addToCart(int imageResId, String authenticationToken, int quantity, String date) {
        // The two strings are checked in argument order, so when both are null the error comes
        // from authenticationToken.
        Intrinsics.checkNotNull(authenticationToken);
        Intrinsics.checkNotNull(date);
        // Uses the five-argument ParamsProductCart with its fourth value fixed at 1 for every
        // call. updateCart uses the three-int constructor of the same class.
        ParamsProductCart cartParam = new ParamsProductCart(imageResId, authenticationToken, quantity, 1, date);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.fetchCart(cartParam), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Single<PayOrderResult> placeOrder(int imageResId, String endpoint, String path, String quantity, String apiKey, String bundleId, String request, String parameters, String authenticationToken, String status, String price, String data, String date, String description, int i, List payInfos) {
        // payInfos is checked first, then the thirteen strings in declaration order. The first
        // null stops the call with NullPointerException before ParamsPayOrder is built. The int i
        // and the list's contents are not inspected here.
        Intrinsics.checkNotNullParameter(payInfos, "payInfos");
        Intrinsics.checkNotNull(endpoint);
        Intrinsics.checkNotNull(path);
        Intrinsics.checkNotNull(quantity);
        Intrinsics.checkNotNull(apiKey);
        Intrinsics.checkNotNull(bundleId);
        Intrinsics.checkNotNull(request);
        Intrinsics.checkNotNull(parameters);
        Intrinsics.checkNotNull(authenticationToken);
        Intrinsics.checkNotNull(status);
        Intrinsics.checkNotNull(price);
        Intrinsics.checkNotNull(data);
        Intrinsics.checkNotNull(date);
        Intrinsics.checkNotNull(description);
        // The argument order must match ParamsPayOrder's constructor exactly, because many
        // neighbouring parameters are plain Strings and a swap would still compile.
        ParamsPayOrder orderItem = new ParamsPayOrder(imageResId, endpoint, path, quantity, apiKey, bundleId, request, parameters, authenticationToken, status, price, data, date, description, i, payInfos);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.placeOrder(orderItem), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Single<PayCheckResult> charge(String endpoint, String path, int amount, int quantity, String description) {
        // amount and quantity are ints passed straight into ParamsPayCharge; only the three
        // strings are null-checked.
        Intrinsics.checkNotNull(endpoint);
        Intrinsics.checkNotNull(path);
        Intrinsics.checkNotNull(description);
        ParamsPayCharge amountParam = new ParamsPayCharge(endpoint, path, amount, quantity, description);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.payCharge(amountParam), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Single<General> updateCart(int imageResId, int orderId, int quantity) {
        // Builds ParamsProductCart from three ints and sends it to fetchCartItems. Compare
        // addToCart, which uses the five-argument form and fetchCart.
        ParamsProductCart itemParam = new ParamsProductCart(imageResId, orderId, quantity);
        ShopApi shopApi = ShopApi.INSTANCE;
        Single single = RxConvertKt.asObservable(shopApi.fetchCartItems(itemParam), scheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

}
