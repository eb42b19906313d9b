/*
 * Maps each parameter that AuthenticatedParams can set to the string sent as its request key, read
 * through getValue.
 */
package app.api;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum AuthParamKey {
	APP_KEY("appkey"),
	ID("id"),
	PAGE_NO("pageNo"),
	AUTHENTICATION_TOKEN("authenticationToken"),
	APP_VERSION("appVersion"),
	ANDROID("android");

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
	private final String value;

	private AuthParamKey(String value2) {
		this.value = value2;
	}

	public final String getValue() {
		return this.value;
	}
}
