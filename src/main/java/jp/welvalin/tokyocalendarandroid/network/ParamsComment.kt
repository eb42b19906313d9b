/*
 * Request parameters for comment actions, filled in by one of three constructors. Each sets appkey
 * from AppConfig and android to "true". The two like constructors also read the stored
 * authentication token from UserPreferenceManager, while the id-only one leaves both tokens empty.
 * Fields that no constructor sets, such as meetupId, topicId or articleHeaderId, stay 0 unless
 * assigned afterwards.
 */
package jp.welvalin.tokyocalendarandroid.network

import config.AppConfig
import app.preference.UserPreferenceManager

class ParamsComment {
    var appkey: String?
    var deviceToken: String = ""
    var authenticationToken: String = ""
    var name: String = ""
    var contents: String = ""
    var commentImagePath: String = ""
    var android: String = ""
    var commentId: Int = 0

    var goodFlag: Int = 0
    var articleHeaderId: Int = 0

    var ownGoodFlag: Int = 0

    var meetupId: Int = 0
    var topicId: Int = 0
    var parentCommentId: Int = 0
    var parent2CommentId: Int = 0

    var salonMemberId: Int = 0

    constructor(deviceToken: String, commentId: Int, goodFlag: Int) : super() {
        appkey = AppConfig.getValues()["appkey"] as String?

        this.deviceToken = deviceToken
        authenticationToken = UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN)
        name = ""
        contents = ""
        commentImagePath = ""
        android = "true"

        this.commentId = commentId
        this.goodFlag = goodFlag
        // ownGoodFlag starts as a copy of goodFlag, so both hold the same value, such as GOOD_ON
        // (10).
        this.ownGoodFlag = goodFlag
    }

    /**
     * Same as the three-argument constructor, plus the salon member id.
     */
    constructor(deviceToken: String, commentId: Int, goodFlag: Int, salonMemberId: Int) : super() {
        appkey = AppConfig.getValues()["appkey"] as String?

        this.deviceToken = deviceToken
        authenticationToken = UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN)
        name = ""
        contents = ""
        commentImagePath = ""
        android = "true"

        this.commentId = commentId
        this.goodFlag = goodFlag
        this.ownGoodFlag = goodFlag
        this.salonMemberId = salonMemberId
    }

    /**
     * Without tokens, commentId is the only request data besides appkey and android.
     */
    constructor(commentId: Int) : super() {
        appkey = AppConfig.getValues()["appkey"] as String?
        deviceToken = ""
        authenticationToken = ""
        name = ""
        contents = ""
        commentImagePath = ""
        android = "true"

        this.commentId = commentId
    }

    /**
     * GOOD_ON is 10, not 1, so a boolean-style 1 does not match it.
     */
    companion object {
        const val GOOD_OFF = 0
        const val GOOD_ON = 10
    }
}
