/*
 * Builds the parameter map for authenticated requests. The constructor seeds the app key, app
 * version and android flag. Each setter copies the map held by RequestBuilder, puts one entry,
 * stores the copy back through setParams and returns this so calls can be chained. Calling a
 * setter twice keeps only the last value for that key.
 */
package app.api;

import app.api2.RequestBuilder;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AuthenticatedParams extends RequestBuilder {
	public AuthenticatedParams() {
		// Edits happen on a mutable copy, and the stored map is replaced as a whole through
		// setParams.
		Map params = MapsKt.toMutableMap(getRequestParams());
		AuthenticatedParams $this_apply = this;
		params.put(AuthParamKey.APP_KEY.getValue(), "YOUR_API_KEY");
		// The version goes in as a boxed Integer, while the android flag beside it is the string
		// "true".
		params.put(AuthParamKey.APP_VERSION.getValue(), Integer.valueOf(251));
		params.put(AuthParamKey.ANDROID.getValue(), "true");
		$this_apply.setParams(params);
	}

	public final AuthenticatedParams setAuthenticationToken(String authenticationToken) {
		// A null token is rejected before the map is copied, so a failed call leaves the stored
		// parameters unchanged.
		Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
		Map params = MapsKt.toMutableMap(getRequestParams());
		AuthenticatedParams $this_apply = this;
		params.put(AuthParamKey.AUTHENTICATION_TOKEN.getValue(), authenticationToken);
		$this_apply.setParams(params);
		return this;
	}

	public final AuthenticatedParams setId(int id) {
		Map params = MapsKt.toMutableMap(getRequestParams());
		AuthenticatedParams $this_apply = this;
		params.put(AuthParamKey.ID.getValue(), Integer.valueOf(id));
		$this_apply.setParams(params);
		return this;
	}

	public final AuthenticatedParams setPageNo(int pageNo) {
		Map params = MapsKt.toMutableMap(getRequestParams());
		AuthenticatedParams $this_apply = this;
		params.put(AuthParamKey.PAGE_NO.getValue(), Integer.valueOf(pageNo));
		$this_apply.setParams(params);
		return this;
	}
}
