package jp.welvalin.tokyocalendarandroid.network

import app.api.ApiClientProvider

data class ParamsWithRecommendProduct(
    val productId: Int,
    val memberId: Int = 0,
) {
    // 共通パラメータ（equals / hashCode / toString の対象外）
    val appkey: String? = ApiClientProvider.commonParams()["appkey"]
    val android: String = "true"
}
