/*
 * Holds an anonymous user's id, password and authentication token, which Gson reads from JSON keys
 * prefixed with anonymous_user_.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

data class AnonymousUser(
        @SerializedName("anonymous_user_id")
        val userId: String,
        @SerializedName("anonymous_user_pass")
        val pass: String,
        @SerializedName("anonymous_user_authentication_token")
        val authenticationToken: String
)
