/*
 * Carries the member authentication token that Gson reads from the member_authentication_token
 * JSON key.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response

import com.google.gson.annotations.SerializedName

data class MemberToken(
    @SerializedName("member_authentication_token")
    val memberAuthenticationToken: String
)
