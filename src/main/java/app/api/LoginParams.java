package app.api;

import app.api2.RequestBuilder;
import bg.i0_2;
import collections.o_2;

import java.util.Map;

/**
 * Always sends appkey and android set to "true". Each setter adds one credential or profile field
 * and returns this for chaining. Nothing here checks which combination of fields a login method
 * needs, so callers decide.
 */
public final class LoginParams extends RequestBuilder {
	public LoginParams() {
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.APPKEY.getValue(), "YOUR_API_KEY");
		params.put(LoginParamKey.ANDROID.getValue(), "true");
		$this_apply.setParams(params);
	}

	public final LoginParams setIsTapSignUp(boolean isTapSignUp) {
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		// Sent as a Boolean object, whereas android goes as the string "true".
		params.put(LoginParamKey.IS_TAP_SIGN_UP.getValue(), Boolean.valueOf(isTapSignUp));
		$this_apply.setParams(params);
		return this;
	}

	/**
	 * Uses the anonymous_user_authentication_token key, not the authenticationToken key used by
	 * AuthenticatedParams.
	 */
	public final LoginParams setAnonymousUserAuthenticationToken(String authenticationToken) {
		o_2.f(authenticationToken, "authenticationToken");
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.ANONYMOUS_USER_AUTHENTICATION_TOKEN.getValue(), authenticationToken);
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setIdentityToken(String token) {
		o_2.f(token, "token");
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.IDENTITY_TOKEN.getValue(), token);
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setEmail(String email) {
		o_2.f(email, "email");
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.EMAIL.getValue(), email);
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setAccessToken(String accessToken) {
		o_2.f(accessToken, "accessToken");
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.ACCESS_TOKEN.getValue(), accessToken);
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setFbId(String fbId) {
		o_2.f(fbId, "fbId");
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.FBID.getValue(), fbId);
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setFirstName(String firstName) {
		o_2.f(firstName, "firstName");
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.FIRST_NAME.getValue(), firstName);
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setGoogleIdToken(String googleIdToken) {
		o_2.f(googleIdToken, "googleIdToken");
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.GOOGLE_ID_TOKEN.getValue(), googleIdToken);
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setLastName(String lastName) {
		o_2.f(lastName, "lastName");
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.LAST_NAME.getValue(), lastName);
		$this_apply.setParams(params);
		return this;
	}

	/**
	 * Goes under line_access_token, kept separate from access_token set by setAccessToken.
	 */
	public final LoginParams setLineAccessToken(String accessToken) {
		o_2.f(accessToken, "accessToken");
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.LINE_ACCESS_TOKEN.getValue(), accessToken);
		$this_apply.setParams(params);
		return this;
	}

	public final LoginParams setPassword(String password) {
		o_2.f(password, "password");
		Map params = i0_2.v(getRequestParams());
		LoginParams $this_apply = this;
		params.put(LoginParamKey.PASSWORD.getValue(), password);
		$this_apply.setParams(params);
		return this;
	}
}
