package api.requests

import app.api.ApiClientProvider
import app.api.TokyoCalendarApi
import jp.welvalin.tokyocalendarandroid.models.ProductCartInfo
import jp.welvalin.tokyocalendarandroid.network.ParamsWithMemberIdOrDeviceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The store cart of a member or, for a guest, of the device (app/search_product_cart).
 */
class CartRepository private constructor(private val api: TokyoCalendarApi) {

    /** The cart's line items; ProductCartInfo.totalCount is the number of pieces in it. */
    fun fetchCartCount(memberId: Int, deviceId: String): Flow<ProductCartInfo> = flow {
        emit(api.searchProductCart(ParamsWithMemberIdOrDeviceId(memberId, deviceId)))
    }.flowOn(Dispatchers.IO)

    companion object {
        val instance: CartRepository by lazy { CartRepository(ApiClientProvider.createApi()) }
    }
}
