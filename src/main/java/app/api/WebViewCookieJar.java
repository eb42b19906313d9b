/*
 * An OkHttp cookie jar that hands storage and lookup to a wrapped JavaNetCookieJar. On each
 * response it also writes every received cookie into Android's WebView CookieManager, filed under
 * the host of the URI from BaseUrlProvider. Reads come only from the wrapped jar, so cookies that
 * exist only in the WebView store are never sent by OkHttp.
 */
package app.api;

import android.webkit.CookieManager;

import java.net.URI;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCookieJar implements CookieJar {
	private final JavaNetCookieJar cookieJar;
	/**
	 * A lazy holder, so the base URI is created once, the first time a response brings cookies.
	 */
	private final Lazy baseUri$delegate;

	public WebViewCookieJar(JavaNetCookieJar cookieJar2) {
		Intrinsics.checkNotNullParameter(cookieJar2, "cookieJar");
		this.cookieJar = cookieJar2;
		this.baseUri$delegate = LazyKt.lazy(BaseUrlProvider.instance);
	}

	private final URI getBaseUri() {
		Object value = this.baseUri$delegate.getValue();
		Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
		return (URI) value;
	}

	@Override
	public List<Cookie> loadForRequest(HttpUrl url) {
		Intrinsics.checkNotNullParameter(url, "url");
		// Lookup goes only to the wrapped jar; the WebView store is written to but never read
		// here.
		return this.cookieJar.loadForRequest(url);
	}

	// Also copies the received cookies into the WebView cookie store.
	@Override
	public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
		Intrinsics.checkNotNullParameter(url, "url");
		Intrinsics.checkNotNullParameter(cookies, "cookies");
		// Stored in the wrapped jar first so that loadForRequest(url) returns these cookies for later requests.
		this.cookieJar.saveFromResponse(url, cookies);
		CookieManager webViewCookieManager = CookieManager.getInstance();
		for (Cookie cookie : cookies) {
			// Only name=value is copied, so path, expiry and secure attributes are dropped, and
			// every cookie goes under the fixed host whatever the response URL. For example, a
			// cookie named sid with value abc becomes setCookie(host, "sid=abc").
			webViewCookieManager.setCookie(getBaseUri().getHost(), cookie.name() + "=" + cookie.value());
		}
	}
}
