package app.api;

import hg.a_2;

/**
 * Wire names for MemberParams. appkey and commentId match the other key sets.
 */
enum MemberParamKey {
	APP_KEY("appkey"),
	COMMENT_ID("commentId"),
	MEMBER_ID("memberId"),
	DEVICE_ID("deviceId");

	private static final a_2 ENTRIES = hg.b_2.a(values());
	private final String value;

	private MemberParamKey(String value2) {
		this.value = value2;
	}

	public final String getValue() {
		return this.value;
	}
}
