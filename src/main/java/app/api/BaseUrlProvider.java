package app.api;

import java.net.URI;

import ng.a_2;

/**
 * Supplies the host that WebViewCookieJar copies cookies to. It differs from the API base URL used
 * in ApiClient.
 */
final class BaseUrlProvider extends og.p_2 implements a_2 {
	public static final BaseUrlProvider instance = new BaseUrlProvider();

	BaseUrlProvider() {
		super(0);
	}

	@Override
	public final URI c() {
		return URI.create("https://app.example");
	}
}
