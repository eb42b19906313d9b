package jp.welvalin.tokyocalendarandroid.models.api.response

import ab.b_2

/**
 * Holds one non-null token string; keep the annotation's snake_case key when renaming the
 * property.
 */
data class MemberToken(
    @b_2("member_authentication_token")
    val memberAuthenticationToken: String
)
