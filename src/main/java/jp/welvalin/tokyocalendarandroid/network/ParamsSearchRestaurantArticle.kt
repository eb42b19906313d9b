/*
 * Paging parameters for restaurant article searches, with appkey from AppConfig and android fixed
 * to "true"; memberId is optional.
 */
package jp.welvalin.tokyocalendarandroid.network

import config.AppConfig

class ParamsSearchRestaurantArticle {
    var appkey: String? = null
    var restaurantId: Int = 0
    var pageNo: Int = 0
    var isIncludeEbooks: Int
    var android: String
    var memberId: Int = 0

    constructor(restaurantId: Int, pageNo: Int, isIncludeEbooks: Int) {
        appkey = AppConfig.getValues()["appkey"] as String?
        this.restaurantId = restaurantId
        this.pageNo = pageNo
        this.isIncludeEbooks = isIncludeEbooks
        android = "true"
    }

    /**
     * memberId stays 0 when the three-argument constructor is used instead.
     */
    constructor(restaurantId: Int, pageNo: Int, isIncludeEbooks: Int, memberId: Int) {
        appkey = AppConfig.getValues()["appkey"] as String?
        this.restaurantId = restaurantId
        this.pageNo = pageNo
        this.isIncludeEbooks = isIncludeEbooks
        this.memberId = memberId
        android = "true"
    }

    /**
     * INCLUDE_EBOOKS_ON is 10, not 1.
     */
    companion object {
        const val INCLUDE_EBOOKS_OFF = 0
        const val INCLUDE_EBOOKS_ON = 10
    }
}
