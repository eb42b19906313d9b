package app.api;

import app.api2.RequestBuilder;
import bg.i0_2;

import java.util.Map;

/**
 * Starts with only the app key. setCommentId adds commentId and replaces any earlier value.
 */
public final class CommentParams extends RequestBuilder {
	public CommentParams() {
		Map params = i0_2.v(getRequestParams());
		CommentParams $this_apply = this;
		params.put(CommentParamKey.APP_KEY.getValue(), "YOUR_API_KEY");
		$this_apply.setParams(params);
	}

	public final CommentParams setCommentId(int commentId) {
		Map params = i0_2.v(getRequestParams());
		CommentParams $this_apply = this;
		params.put(CommentParamKey.COMMENT_ID.getValue(), Integer.valueOf(commentId));
		$this_apply.setParams(params);
		return this;
	}
}
