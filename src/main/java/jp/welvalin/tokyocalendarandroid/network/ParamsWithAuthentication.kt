/*
 * Pairs an article id and favorite flag with the stored authentication token and app key.
 */
package jp.welvalin.tokyocalendarandroid.network

import config.AppConfig
import app.preference.UserPreferenceManager

class ParamsWithAuthentication(
        var articleHeaderId: Int,
        var favoriteFlag: Int
) {
    var authenticationToken: String
    var appkey: String?
    var android: String

    /**
     * Token and app key are read once at construction, so a later login change needs a new
     * instance.
     */
    init {
        authenticationToken = UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.AUTHENTICATION_TOKEN)
        appkey = AppConfig.getValues()["appkey"] as String?
        android = "true"
    }

    /**
     * FAV_ON is 10, not 1.
     */
    companion object {
        const val FAV_OFF = 0
        const val FAV_ON = 10
    }
}
