package jp.welvalin.tokyocalendarandroid.network

import app.api.ApiClientProvider

data class ParamsWithProduct(
    val product_id: Int,
    val memberId: Int = 0,
    val deviceId: String? = null,
) {
    // 共通パラメータ（equals / hashCode / toString の対象外）
    val appkey: String? = ApiClientProvider.commonParams()["appkey"]
    val android: String = "true"
}
