package app.api;

import ag.w_2;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import lh.a0_2;
import lh.e0_2;
import lh.x_2;

import collections.o_2;

public final class ApiClient {
	public static final Companion Companion = new Companion(null);
	/**
	 * One client is shared by every ApiClient instance. It is volatile so that a client built on
	 * one thread is visible to others.
	 */
	private static volatile a0_2 sharedClient = null;
	private final String baseUrl = "https://api2.app.example/";
	private final dj.h_2.a_2 converterFactory = fj.a_2.f();
	private final dj.e_2.a_2 callAdapterFactory = ej.h_2.d();

	public static final class Companion {
		private Companion() {
		}

		public /* synthetic */ Companion(og.h_2 marker) {
			this();
		}
	}

	public ApiClient() {
		// Built on the first construction. Later instances reuse it and never rebuild.
		if (sharedClient == null) {
			synchronized (a0_2.class) {
				sharedClient = buildClient();
				w_2 unit = w_2.a;
			}
		}
	}

	private final a0_2 buildClient() {
		a0_2.a_2 builder = new a0_2.a_2();
		TimeUnit timeUnit = TimeUnit.SECONDS;
		// Three timeouts are set on the builder, each 10 seconds.
		builder.e(10L, timeUnit);
		builder.L(10L, timeUnit);
		builder.N(10L, timeUnit);
		CookieManager cm = new CookieManager();
		// Response cookies are kept in memory here and also mirrored to the WebView store by
		// WebViewCookieJar.
		cm.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
		x_2 webviewCookieJar = new x_2(cm);
		builder.f(new WebViewCookieJar(webviewCookieJar));
		a0_2.a_2 builderWithHeaders = builder.a(chain -> addApiHeaders(chain));
		zh.a_2 logging = new zh.a_2(null, 1, null);
		logging.b(zh.a_2.a_3.BASIC);
		return builderWithHeaders.a(logging).c();
	}

	/**
	 * Adds the API key, app name and app version headers to every request.
	 */
	private static final e0_2 addApiHeaders(lh.w_2.a_2 chain) {
		o_2.f(chain, "chain");
		return chain.a(chain.request().i().a("Tokyo-Calendar-Api-Key", "YOUR_API_KEY")
				.a("tokyo-calendar-app", "tc_android").a("tokyo-calendar-app-version", "8.0.13").b());
	}

	/**
	 * Each call builds a new adapter on baseUrl over sharedClient, which the constructor has
	 * already set.
	 */
	public final Object createService(Class<?> serviceClass) {
		o_2.f(serviceClass, "serviceClass");
		dj.y_2 retrofit = new dj.y_2.b_2().c(this.baseUrl).g(sharedClient).b(this.converterFactory).a(this.callAdapterFactory).e();
		return retrofit.b(serviceClass);
	}
}
