package api.requests;

import app.async.d_2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import oc.r_2;
import app.api3.ShopApi;
import yg.t1_2;
import yg.v0_2;
import yg.x_2;

import java.util.List;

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
 * Flow-returning methods hand back the ShopApi flow unchanged. The r_2-returning ones pass through
 * d_2.b with this class's scheduler and are checked non-null.
 */
public final class OrderRequests {
    public static final OrderRequests INSTANCE = new OrderRequests();
    private static final x_2 dispatcher = t1_2.b(null, 1, null);
    private static final CoroutineContext scheduler = v0_2.a().plus(dispatcher);

    private OrderRequests() {
    }

    /**
     * Takes the same parameters as recommendProduct but calls fetchRelatedProducts instead of
     * fetchRecommendedProducts.
     */
    public final r_2 recommendProductSingle(int imageResId, int orderId) {
        ParamsWithRecommendProduct singleParams = new ParamsWithRecommendProduct(imageResId, orderId);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.fetchRelatedProducts(singleParams), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    /**
     * remainQuantity and quantity are passed unchecked, and nothing here compares them.
     */
    public final r_2 createCart(int id, int remainQuantity, int quantity) {
        ParamsProductCartNew orderItem = new ParamsProductCartNew(id, remainQuantity, quantity);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.addProductCartNew(orderItem), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final r_2 recommendProduct(int imageResId, int orderId) {
        ParamsWithRecommendProduct singleParams = new ParamsWithRecommendProduct(imageResId, orderId);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.fetchRecommendedProducts(singleParams), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    /**
     * authenticationToken may be null here and is passed on without a check.
     */
    public final Flow fetchProduct(int imageResId, int orderId, String authenticationToken) {
        ParamsWithProduct singleParams = new ParamsWithProduct(imageResId, orderId, authenticationToken);
        ShopApi shopApi = ShopApi.instance;
        Flow detailFlow = shopApi.fetchProductDetail(singleParams);
        return detailFlow;
    }

    // Replaces the optional arguments whose bits are set in mask with their defaults.
    public static Flow fetchProduct$default(OrderRequests orderRequests, int imageResId, int orderId, String authenticationToken, int mask, Object marker) {
        // Bit 2 resets orderId to 0 and bit 4 sets authenticationToken to null, while imageResId
        // is always kept. Example: mask 6 calls fetchProduct(imageResId, 0, null).
        if ((mask & 2) != 0) {
            orderId = 0;
        }
        if ((mask & 4) != 0) {
            authenticationToken = null;
        }
        return orderRequests.fetchProduct(imageResId, orderId, authenticationToken);
    }

    public final Flow fetchByMemberOrDevice(int imageResId, String date) {
        // checkNotNull throws NullPointerException on a null date before any request is made.
        Intrinsics.checkNotNull(date);
        ParamsWithMemberIdOrDeviceId deleteParam = new ParamsWithMemberIdOrDeviceId(imageResId, date);
        ShopApi shopApi = ShopApi.instance;
        Flow productFlow = shopApi.fetchMemberInfo(deleteParam);
        return productFlow;
    }

    public final r_2 fetchDeviceInfoSingle(int imageResId, String date) {
        Intrinsics.checkNotNull(date);
        ParamsWithMemberIdOrDeviceId orderParam = new ParamsWithMemberIdOrDeviceId(imageResId, date);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.fetchDeviceInfo(orderParam), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Flow fetchByStory(int orderId) {
        ParamsWithStoryId price = new ParamsWithStoryId(orderId);
        ShopApi shopApi = ShopApi.instance;
        Flow storyFlow = shopApi.fetchStory(price);
        return storyFlow;
    }

    public final Flow fetchRankingProducts(int imageResId) {
        ParamsWithRecommendProduct singleParams = new ParamsWithRecommendProduct(imageResId, 0, 2, null);
        ShopApi shopApi = ShopApi.instance;
        Flow rankingFlow = shopApi.fetchRankingProducts(singleParams);
        return rankingFlow;
    }

    public final r_2 fetchByMemberSingle(int imageResId) {
        ParamsWithMemberId singleParams = new ParamsWithMemberId(imageResId);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.fetchMemberProfile(singleParams), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final r_2 fetchProductSingle(int imageResId) {
        ParamsWithProduct singleParams = new ParamsWithProduct(imageResId, 0, null, 6, null);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.fetchProductInfo(singleParams), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Flow fetchById(int imageResId) {
        ParamsWithId singleParams = new ParamsWithId(imageResId);
        ShopApi shopApi = ShopApi.instance;
        Flow idFlow = shopApi.fetchById(singleParams);
        return idFlow;
    }

    public final r_2 fetchByProductTag(int imageResId, int orderId, String authenticationToken) {
        // Unlike fetchProduct, this method rejects a null authenticationToken.
        Intrinsics.checkNotNull(authenticationToken);
        ParamsWithProductTagId detailSingle = new ParamsWithProductTagId(imageResId, orderId, authenticationToken);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.fetchProductsByTag(detailSingle), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final Flow fetchPurchaseHistory(int imageResId, String deviceId) {
        // deviceId must be non-null, and a null throws before the params object is built.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        ParamPurchaseHistory historyParam = new ParamPurchaseHistory(imageResId, deviceId);
        ShopApi shopApi = ShopApi.instance;
        Flow purchaseFlow = shopApi.fetchPurchaseHistory(historyParam);
        return purchaseFlow;
    }

    public final r_2 fetchStatusSingle(int imageResId, String date) {
        Intrinsics.checkNotNull(date);
        // Same parameters as fetchDeviceInfoSingle; only the endpoint, fetchMemberDeviceList,
        // differs.
        ParamsWithMemberIdOrDeviceId statusParam = new ParamsWithMemberIdOrDeviceId(imageResId, date);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.fetchMemberDeviceList(statusParam), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final r_2 addToCart(int imageResId, String authenticationToken, int quantity, String date) {
        Intrinsics.checkNotNull(authenticationToken);
        Intrinsics.checkNotNull(date);
        ParamsProductCart cartParam = new ParamsProductCart(imageResId, authenticationToken, quantity, 1, date);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.fetchCart(cartParam), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final r_2 placeOrder(int imageResId, String endpoint, String path, String quantity, String apiKey, String bundleId, String request, String parameters, String authenticationToken, String status, String price, String data, String date, String description, int i, List payInfos) {
        // Every argument except imageResId and i is checked, payInfos first. A null therefore
        // fails before ParamsPayOrder is built and nothing is sent.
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
        ParamsPayOrder orderItem = new ParamsPayOrder(imageResId, endpoint, path, quantity, apiKey, bundleId, request, parameters, authenticationToken, status, price, data, date, description, i, payInfos);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.placeOrder(orderItem), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final r_2 charge(String endpoint, String path, int amount, int quantity, String description) {
        Intrinsics.checkNotNull(endpoint);
        Intrinsics.checkNotNull(path);
        Intrinsics.checkNotNull(description);
        // amount and quantity reach ParamsPayCharge unchecked, so zero or negative values are not
        // rejected here.
        ParamsPayCharge amountParam = new ParamsPayCharge(endpoint, path, amount, quantity, description);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.payCharge(amountParam), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

    public final r_2 updateCart(int imageResId, int orderId, int quantity) {
        // Uses the three-int ParamsProductCart and fetchCartItems, unlike addToCart's
        // five-argument form and fetchCart.
        ParamsProductCart itemParam = new ParamsProductCart(imageResId, orderId, quantity);
        ShopApi shopApi = ShopApi.instance;
        r_2 single = d_2.b(shopApi.fetchCartItems(itemParam), scheduler).l();
        Intrinsics.checkNotNullExpressionValue(single, "singleOrError(...)");
        return single;
    }

}
