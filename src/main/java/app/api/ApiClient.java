/*
 * Builds Retrofit service proxies that all run on one static OkHttp client. That client is built
 * on first construction with 10-second connect, read and write timeouts, a cookie jar that mirrors
 * cookies into the WebView store, a fixed-header interceptor and basic logging. createService then
 * wraps the shared client in a new Retrofit using this instance's base URL, Gson conversion and
 * RxJava3 call adapters, so an ApiClient must be constructed before its services are created.
 */
package app.api;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ApiClient {
	public static final Companion Companion = new Companion(null);
	/** System property that overrides the API base URL, e.g. to reach a server on 127.0.0.1. */
	public static final String BASE_URL_PROPERTY = "app.api.baseUrl";
	/**
	 * Static, so every ApiClient and every service it creates uses the same connection pool and
	 * cookie jar; it is null until the first constructor call assigns it.
	 */
	private static volatile OkHttpClient sharedClient = null;
	/**
	 * Read once per instance; Retrofit rejects a base URL whose path does not end in "/", so an
	 * override must keep the trailing slash.
	 */
	private final String baseUrl = System.getProperty(BASE_URL_PROPERTY, "https://api2.app.example/");
	private final Converter.Factory converterFactory = GsonConverterFactory.create();
	private final CallAdapter.Factory callAdapterFactory = RxJava3CallAdapterFactory.create();

	public static final class Companion {
		private Companion() {
		}

		public /* synthetic */ Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public ApiClient() {
		// Only a null client triggers a build, so later instances reuse the first client and its
		// settings.
		if (sharedClient == null) {
			synchronized (OkHttpClient.class) {
				sharedClient = buildClient();
				Unit unit = Unit.INSTANCE;
			}
		}
	}

	private final OkHttpClient buildClient() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		TimeUnit timeUnit = TimeUnit.SECONDS;
		builder.connectTimeout(10L, timeUnit);
		builder.readTimeout(10L, timeUnit);
		builder.writeTimeout(10L, timeUnit);
		CookieManager cm = new CookieManager();
		cm.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
		JavaNetCookieJar webviewCookieJar = new JavaNetCookieJar(cm);
		builder.cookieJar(new WebViewCookieJar(webviewCookieJar));
		// Added before the logging interceptor, so requests already carry the headers when they
		// reach the logger.
		OkHttpClient.Builder builderWithHeaders = builder.addInterceptor(chain -> addApiHeaders(chain));
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.level(HttpLoggingInterceptor.Level.BASIC);
		return builderWithHeaders.addInterceptor(logging).build();
	}

	private static final Response addApiHeaders(Interceptor.Chain chain) throws java.io.IOException {
		Intrinsics.checkNotNullParameter(chain, "chain");
		// addHeader appends rather than replaces, so a request that already has one of these
		// headers ends up sending it twice.
		return chain.proceed(chain.request().newBuilder().addHeader("Tokyo-Calendar-Api-Key", "YOUR_API_KEY")
				.addHeader("tokyo-calendar-app", "tc_android").addHeader("tokyo-calendar-app-version", "8.0.13").build());
	}

	public final <T> T createService(Class<T> serviceClass) {
		Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
		// A new Retrofit is built on every call, but all of them share sharedClient, so cookies
		// and connections carry across services.
		Retrofit retrofit = new Retrofit.Builder().baseUrl(this.baseUrl).client(sharedClient).addConverterFactory(this.converterFactory).addCallAdapterFactory(this.callAdapterFactory).build();
		return retrofit.create(serviceClass);
	}
}
