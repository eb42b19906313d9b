package jp.welvalin.tokyocalendarandroid.models

import json.JsonName

/**
 * memberId and userRankCode are nullable here, unlike User, where they default to 0.
 */
data class UserInfo(
    @field:JsonName("member_id") val memberId: Int?,
    val code: Int,
    @field:JsonName("login_type") val loginType: LoginType,
    @field:JsonName("user_rank_code") val userRankCode: Int?,
    @field:JsonName("name") val name: String?
)
