/*
 * Holds the request-key strings MemberParams uses for the app key, comment id, member id and
 * device id.
 */
package app.api;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum MemberParamKey {
	APP_KEY("appkey"),
	COMMENT_ID("commentId"),
	MEMBER_ID("memberId"),
	DEVICE_ID("deviceId");

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
	private final String value;

	private MemberParamKey(String value2) {
		this.value = value2;
	}

	public final String getValue() {
		return this.value;
	}
}
