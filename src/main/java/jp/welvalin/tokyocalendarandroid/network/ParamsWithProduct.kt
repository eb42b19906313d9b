/*
 * Parameters for a product, member and optional device, plus the configured app key and an Android
 * flag.
 */
package jp.welvalin.tokyocalendarandroid.network

import config.AppConfig

data class ParamsWithProduct(
    val product_id: Int,
    val memberId: Int = 0,
    val deviceId: String? = null,
) {
    // 共通パラメータ（equals / hashCode / toString の対象外）
    val appkey: String? = AppConfig.getValues()["appkey"]
    val android: String = "true"
}
