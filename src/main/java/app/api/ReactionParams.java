/*
 * Builds the parameter map for reacting to a comment. Keys come from CommentKey, an enum separate
 * from CommentParamKey. The app key is set at construction. Chained setters then add the
 * authentication token, comment id, device token and good flag, each copying the map, putting one
 * entry and storing it back.
 */
package app.api;

import app.api2.RequestBuilder;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ReactionParams extends RequestBuilder {
	public ReactionParams() {
		Map params = MapsKt.toMutableMap(getRequestParams());
		ReactionParams $this_apply = this;
		// This enum differs from the one CommentParams uses, so the two builders can send
		// different strings for what looks like the same field.
		params.put(CommentKey.APP_KEY.getValue(), "YOUR_API_KEY");
		$this_apply.setParams(params);
	}

	public final ReactionParams setAuthenticationToken(String authenticationToken) {
		// Null is rejected before the copy, so a failed call leaves the stored map unchanged.
		Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
		Map params = MapsKt.toMutableMap(getRequestParams());
		ReactionParams $this_apply = this;
		params.put(CommentKey.AUTHENTICATION_TOKEN.getValue(), authenticationToken);
		$this_apply.setParams(params);
		return this;
	}

	public final ReactionParams setCommentId(int commentId) {
		Map params = MapsKt.toMutableMap(getRequestParams());
		ReactionParams $this_apply = this;
		params.put(CommentKey.COMMENT_ID.getValue(), Integer.valueOf(commentId));
		$this_apply.setParams(params);
		return this;
	}

	public final ReactionParams setDeviceToken(String deviceToken) {
		// The device token gets its own key, separate from the authentication token, so one
		// request can carry both.
		Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
		Map params = MapsKt.toMutableMap(getRequestParams());
		ReactionParams $this_apply = this;
		params.put(CommentKey.DEVICE_TOKEN.getValue(), deviceToken);
		$this_apply.setParams(params);
		return this;
	}

	/**
	 * Any int passes through unchecked; the builder does not limit the value to a set of flag
	 * values.
	 */
	public final ReactionParams setGoodFlag(int goodFlag) {
		Map params = MapsKt.toMutableMap(getRequestParams());
		ReactionParams $this_apply = this;
		params.put(CommentKey.GOOD_FLAG.getValue(), Integer.valueOf(goodFlag));
		$this_apply.setParams(params);
		return this;
	}
}
