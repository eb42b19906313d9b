/*
 * Holds the request-key strings for every login and sign-up field LoginParams can set: app key,
 * platform flag, anonymous-user token, email and password, third-party ids and tokens, and first
 * and last name.
 */
package app.api;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum LoginParamKey {
	APPKEY("appkey"),
	ANONYMOUS_USER_AUTHENTICATION_TOKEN("anonymous_user_authentication_token"),
	ANDROID("android"),
	IS_TAP_SIGN_UP("is_tap_sign_up"),
	EMAIL("email"),
	PASSWORD("password"),
	FBID("fbid"),
	ACCESS_TOKEN("access_token"),
	GOOGLE_ID_TOKEN("google_id_token"),
	LINE_ACCESS_TOKEN("line_access_token"),
	IDENTITY_TOKEN("identity_token"),
	FIRST_NAME("first_name"),
	LAST_NAME("last_name");

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
	private final String value;

	private LoginParamKey(String value2) {
		this.value = value2;
	}

	public final String getValue() {
		return this.value;
	}
}
