/*
 * Gson-mapped user summary where memberId, userRankCode and name may be null and login_type fills
 * a LoginType.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @field:SerializedName("member_id") val memberId: Int?,
    val code: Int,
    @field:SerializedName("login_type") val loginType: LoginType,
    @field:SerializedName("user_rank_code") val userRankCode: Int?,
    @field:SerializedName("name") val name: String?
)
