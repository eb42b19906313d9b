/*
 * Parameters for a product and member, plus the configured app key and an Android flag.
 */
package jp.welvalin.tokyocalendarandroid.network

import config.AppConfig

data class ParamsWithRecommendProduct(
    val productId: Int,
    val memberId: Int = 0,
) {
    // 共通パラメータ（equals / hashCode / toString の対象外）
    val appkey: String? = AppConfig.getValues()["appkey"]
    val android: String = "true"
}
