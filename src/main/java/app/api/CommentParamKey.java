package app.api;

import hg.a_2;

/**
 * Wire names for CommentParams.
 */
enum CommentParamKey {
	APP_KEY("appkey"),
	COMMENT_ID("commentId");

	private static final a_2 ENTRIES = hg.b_2.a(values());
	private final String value;

	private CommentParamKey(String value2) {
		this.value = value2;
	}

	public final String getValue() {
		return this.value;
	}
}
