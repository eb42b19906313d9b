package jp.welvalin.tokyocalendarandroid.models.api.response

import ab.b_2

/**
 * The generated data class toString includes pass and authenticationToken, so logging an instance
 * prints them.
 */
data class AnonymousUser(
        @b_2("anonymous_user_id")
        val userId: String,
        @b_2("anonymous_user_pass")
        val pass: String,
        @b_2("anonymous_user_authentication_token")
        val authenticationToken: String
)
