/*
 * Holds the request-key strings for the app key and comment id, which CommentParams writes into
 * its map.
 */
package app.api;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum CommentParamKey {
	APP_KEY("appkey"),
	COMMENT_ID("commentId");

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
	private final String value;

	private CommentParamKey(String value2) {
		this.value = value2;
	}

	public final String getValue() {
		return this.value;
	}
}
