/*
 * Starts a request map holding the app key and lets a comment id be added. As in the other
 * parameter builders, each change copies the map, puts one entry, stores it back and returns this
 * for chaining.
 */
package app.api;

import app.api2.RequestBuilder;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class CommentParams extends RequestBuilder {
	public CommentParams() {
		Map params = MapsKt.toMutableMap(getRequestParams());
		CommentParams $this_apply = this;
		params.put(CommentParamKey.APP_KEY.getValue(), "YOUR_API_KEY");
		$this_apply.setParams(params);
	}

	public final CommentParams setCommentId(int commentId) {
		Map params = MapsKt.toMutableMap(getRequestParams());
		CommentParams $this_apply = this;
		params.put(CommentParamKey.COMMENT_ID.getValue(), Integer.valueOf(commentId));
		$this_apply.setParams(params);
		return this;
	}
}
