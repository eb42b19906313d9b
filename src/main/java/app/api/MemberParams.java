/*
 * Builds request parameters that identify the member and the device. The constructor reads the
 * login state, member id and device id from UserPreferenceManager at construction time, so later
 * changes to those preferences need a new instance. setCommentId adds one entry in the same
 * copy-and-store way as the other builders.
 */
package app.api;

import app.api2.RequestBuilder;
import app.preference.UserPreferenceManager;
import app.support.CartTypes;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class MemberParams extends RequestBuilder {
	public MemberParams() {
		Number memberId;
		Map params = MapsKt.toMutableMap(getRequestParams());
		MemberParams $this_apply = this;
		params.put(MemberParamKey.APP_KEY.getValue(), "YOUR_API_KEY");
		// When logged out, memberId stays null and the memberId key is left out of the map, not
		// sent empty.
		if (CartTypes.isLoggedIn()) {
			memberId = UserPreferenceManager.Companion.getInstance().getInt(UserPreferenceManager.UserPreferenceKey.MEMBER_ID);
		} else {
			memberId = null;
		}
		Number memberId2 = memberId;
		if (memberId2 != null) {
			params.put(MemberParamKey.MEMBER_ID.getValue(), Integer.valueOf(memberId2.intValue()));
		}
		// Added whether or not the user is logged in, with whatever value the preference store
		// returns.
		params.put(MemberParamKey.DEVICE_ID.getValue(), UserPreferenceManager.Companion.getInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_ID));
		$this_apply.setParams(params);
	}

	public final MemberParams setCommentId(int commentId) {
		Map params = MapsKt.toMutableMap(getRequestParams());
		MemberParams $this_apply = this;
		params.put(MemberParamKey.COMMENT_ID.getValue(), Integer.valueOf(commentId));
		$this_apply.setParams(params);
		return this;
	}
}
