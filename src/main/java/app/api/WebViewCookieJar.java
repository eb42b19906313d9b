package app.api;

import android.webkit.CookieManager;

import java.net.URI;
import java.util.List;

import lh.v_2;
import lh.x_2;

import collections.o_2;

/**
 * Delegates storage to the wrapped jar and also copies each received cookie into the WebView
 * cookie store.
 */
public final class WebViewCookieJar implements lh.n_2 {
	private final x_2 cookieJar;
	private final ag.i_2 baseUri$delegate;

	public WebViewCookieJar(x_2 cookieJar2) {
		o_2.f(cookieJar2, "cookieJar");
		this.cookieJar = cookieJar2;
		this.baseUri$delegate = ag.j_2.b(BaseUrlProvider.instance);
	}

	private final URI getBaseUri() {
		Object value = this.baseUri$delegate.getValue();
		o_2.e(value, "getValue(...)");
		return (URI) value;
	}

	@Override
	public List a(v_2 url) {
		o_2.f(url, "url");
		return this.cookieJar.a(url);
	}

	// Also copies the received cookies into the WebView cookie store.
	@Override
	public void b(v_2 url, List cookies) {
		o_2.f(url, "url");
		o_2.f(cookies, "cookies");
		// Stored in the wrapped jar first so that a(url) returns these cookies for later requests.
		this.cookieJar.b(url, cookies);
		CookieManager webViewCookieManager = CookieManager.getInstance();
		for (lh.m_2 cookie : (List<lh.m_2>) cookies) {
			// Every cookie goes to the fixed base host, whatever URL it came from. Only name=value
			// is copied, with no attributes.
			webViewCookieManager.setCookie(getBaseUri().getHost(), cookie.e() + "=" + cookie.g());
		}
	}
}
