/*
 * Assembles the parameter map for login and sign-up calls. The constructor seeds the app key and
 * an android flag sent as the string "true". Each setter copies the current map, puts one entry
 * under its LoginParamKey name, stores the copy through setParams and returns this. Which
 * credentials get sent depends only on which setters the caller chains. Nothing here checks that
 * they form a consistent set, and a repeated setter overwrites only its own key.
 */
package app.api;

import app.api2.RequestBuilder;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class LoginParams extends RequestBuilder {
	public LoginParams() {
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.APPKEY.getValue(), "YOUR_API_KEY");
		// The android flag is the string "true", so the request carries text rather than a
		// boolean.
		params.put(LoginParamKey.ANDROID.getValue(), "true");
		$this_apply.setParams(params);
	}

	public final LoginParams setIsTapSignUp(boolean isTapSignUp) {
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		// Unlike the string android flag, this value is stored as a boxed Boolean, so false is
		// sent as a value rather than left out.
		params.put(LoginParamKey.IS_TAP_SIGN_UP.getValue(), Boolean.valueOf(isTapSignUp));
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setAnonymousUserAuthenticationToken(String authenticationToken) {
		// The null check runs before the copy, so passing null throws and leaves the stored map as
		// it was.
		Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.ANONYMOUS_USER_AUTHENTICATION_TOKEN.getValue(), authenticationToken);
		$this_apply.setParams(params);
		return this;
	}

	/**
	 * Writes under identity_token, a key separate from every other token setter, so both can
	 * appear in one request.
	 */
	public final LoginParams setIdentityToken(String token) {
		Intrinsics.checkNotNullParameter(token, "token");
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.IDENTITY_TOKEN.getValue(), token);
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setEmail(String email) {
		Intrinsics.checkNotNullParameter(email, "email");
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.EMAIL.getValue(), email);
		$this_apply.setParams(params);
		return this;
	}

	/**
	 * Writes access_token, while setLineAccessToken writes line_access_token. Both setters take a
	 * parameter named accessToken, but they never overwrite each other.
	 */
	public final LoginParams setAccessToken(String accessToken) {
		Intrinsics.checkNotNullParameter(accessToken, "accessToken");
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.ACCESS_TOKEN.getValue(), accessToken);
		$this_apply.setParams(params);
		return this;
	}

	/**
	 * Stored under fbid; it is often sent together with setAccessToken's access_token, but nothing
	 * here requires the pair.
	 */
	public final LoginParams setFbId(String fbId) {
		Intrinsics.checkNotNullParameter(fbId, "fbId");
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.FBID.getValue(), fbId);
		$this_apply.setParams(params);
		return this;
	}

	/**
	 * First and last name go under separate keys; setting one leaves the other absent from the
	 * map.
	 */
	public final LoginParams setFirstName(String firstName) {
		Intrinsics.checkNotNullParameter(firstName, "firstName");
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.FIRST_NAME.getValue(), firstName);
		$this_apply.setParams(params);
		return this;
	}

	/**
	 * Stored under google_id_token, independent of the other third-party keys.
	 */
	public final LoginParams setGoogleIdToken(String googleIdToken) {
		Intrinsics.checkNotNullParameter(googleIdToken, "googleIdToken");
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.GOOGLE_ID_TOKEN.getValue(), googleIdToken);
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setLastName(String lastName) {
		Intrinsics.checkNotNullParameter(lastName, "lastName");
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.LAST_NAME.getValue(), lastName);
		$this_apply.setParams(params);
		return this;
	}

	/**
	 * Uses the same parameter name as setAccessToken, yet writes line_access_token, so mixing the
	 * two up sends the token under the wrong key.
	 */
	public final LoginParams setLineAccessToken(String accessToken) {
		Intrinsics.checkNotNullParameter(accessToken, "accessToken");
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.LINE_ACCESS_TOKEN.getValue(), accessToken);
		$this_apply.setParams(params);
		return this;
	}

	/**
	 * The password is put into the map exactly as passed, with no trimming or encoding here.
	 */
	public final LoginParams setPassword(String password) {
		Intrinsics.checkNotNullParameter(password, "password");
		Map params = MapsKt.toMutableMap(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.PASSWORD.getValue(), password);
		$this_apply.setParams(params);
		return this;
	}
}
