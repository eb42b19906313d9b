/*
 * A zero-argument function that returns the fixed site URI; its single shared instance is the lazy
 * initializer behind WebViewCookieJar's base host.
 */
package app.api;

import java.net.URI;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BaseUrlProvider extends Lambda<URI> implements Function0<URI> {
	public static final BaseUrlProvider instance = new BaseUrlProvider();

	BaseUrlProvider() {
		super(0);
	}

	@Override
	public final URI invoke() {
		return URI.create("https://app.example");
	}
}
