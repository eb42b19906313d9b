/*
 * Wraps shop-related calls on one shared service client, each in a cold Flow. A request runs only
 * when the flow is collected, and again on every new collection. Each wrapper calls the service
 * and emits its single result. On an exception it logs and rethrows, so the collector still sees
 * the failure. flowOn runs the request on the IO dispatcher while the collector keeps its own
 * context.
 */
package app.api3

import app.api.ApiClientProvider
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.network.ParamPurchaseHistory
import jp.welvalin.tokyocalendarandroid.network.ParamsPayCharge
import jp.welvalin.tokyocalendarandroid.network.ParamsPayOrder
import jp.welvalin.tokyocalendarandroid.network.ParamsProductCart
import jp.welvalin.tokyocalendarandroid.network.ParamsProductCartNew
import jp.welvalin.tokyocalendarandroid.network.ParamsWithId
import jp.welvalin.tokyocalendarandroid.network.ParamsWithMemberId
import jp.welvalin.tokyocalendarandroid.network.ParamsWithMemberIdOrDeviceId
import jp.welvalin.tokyocalendarandroid.network.ParamsWithProduct
import jp.welvalin.tokyocalendarandroid.network.ParamsWithProductTagId
import jp.welvalin.tokyocalendarandroid.network.ParamsWithRecommendProduct
import jp.welvalin.tokyocalendarandroid.network.ParamsWithStoryId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Shop-domain network calls — purchases, cart, recommendations, rankings.
 *
 * Each call runs on the IO dispatcher, emits the service result once, and logs then
 * rethrows any exception.
 */
object ShopApi {

    /**
     * Built once, on first use of ShopApi, and shared by every wrapper below; nothing here resets
     * or replaces it.
     */
    private val service = ApiClientProvider.createApi()

    // ---- products (misc / recommendations / cart / purchases) ----

    fun payCharge(charge: ParamsPayCharge?) = flow {
        // Catching Exception also catches a coroutine cancellation that arrives during the
        // request, which is then logged before being rethrown. Rethrowing makes the flow fail
        // instead of completing empty. A null charge is passed to the service unchanged.
        try { emit(service.createPayCharge(charge)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends ppcn to service.deleteProductCartDetail and emits whatever that call returns.
     */
    fun addProductCartNew(ppcn: ParamsProductCartNew?) = flow {
        try { emit(service.deleteProductCartDetail(ppcn)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    fun fetchRecommendedProducts(param: ParamsWithRecommendProduct) = flow {
        try { emit(service.searchStoreRecommendProducts(param)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    fun fetchProductDetail(param: ParamsWithProduct) = flow {
        try { emit(service.searchStoreProductById(param)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    /**
     * The emitted value comes from service.searchProductCart, so its type follows that call's
     * return type.
     */
    fun fetchMemberInfo(id: ParamsWithMemberIdOrDeviceId?) = flow {
        try { emit(service.searchProductCart(id)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the result of service.searchProductCartEachSubtotal. It takes the same parameter type
     * as fetchMemberInfo and fetchMemberDeviceList, so one value can feed all three.
     */
    fun fetchDeviceInfo(p: ParamsWithMemberIdOrDeviceId?) = flow {
        try { emit(service.searchProductCartEachSubtotal(p)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    fun fetchStory(id: ParamsWithStoryId?) = flow {
        try { emit(service.searchStoreProductByStoryHeaderId(id)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    fun fetchMemberProfile(id: ParamsWithMemberId?) = flow {
        try { emit(service.searchProductSalesOrderHistory(id)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    fun fetchProductInfo(param: ParamsWithProduct) = flow {
        try { emit(service.searchProductSku(param)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    fun fetchById(id: ParamsWithId?) = flow {
        try { emit(service.searchStoreProductByArticleId(id)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    fun fetchPurchaseHistory(history: ParamPurchaseHistory?) = flow {
        try { emit(service.searchContentsPurchase(history)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    /**
     * fetchRecommendedProducts, fetchRelatedProducts and fetchRankingProducts share one parameter
     * type and differ only in which service search they call; this one uses the bulk-discount
     * search.
     */
    fun fetchRelatedProducts(param: ParamsWithRecommendProduct) = flow {
        try { emit(service.searchStoreRecommendProductsBulkDiscount(param)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    fun fetchRankingProducts(param: ParamsWithRecommendProduct) = flow {
        try { emit(service.searchStoreRecommendProductsInCategory(param)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    fun fetchProductsByTag(id: ParamsWithProductTagId?) = flow {
        try { emit(service.searchStoreProductsByTagId(id)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    fun fetchMemberDeviceList(id: ParamsWithMemberIdOrDeviceId?) = flow {
        try { emit(service.searchStoreTopInfo(id)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the cart to service.registProductCart, a registration call, so each collection of this
     * flow repeats the write.
     */
    fun fetchCart(cart: ParamsProductCart?) = flow {
        try { emit(service.registProductCart(cart)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    /**
     * Collecting this flow twice submits the order twice, because every collection runs the block
     * again.
     */
    fun placeOrder(order: ParamsPayOrder?) = flow {
        try { emit(service.registProductSalesOrderHistory(order)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the result of service.updateProductCartDetail; like fetchCart, it writes on every
     * collection.
     */
    fun fetchCartItems(cart: ParamsProductCart?) = flow {
        try { emit(service.updateProductCartDetail(cart)) } catch (e: Exception) { Logger.logException(e); throw e }
    }.flowOn(Dispatchers.IO)
}
