package app.api;

import java.util.HashMap;

import config.AppConfig;

/**
 * Hands out the services of the main API and a fresh copy of the common request parameters.
 */
public final class ApiClientProvider {
    private ApiClientProvider() {
    }

    /** A new, mutable map holding the common parameters (appkey); callers add their own keys. */
    public static HashMap<String, String> commonParams() {
        return new HashMap<>(AppConfig.getValues());
    }

    /** The main interface of the app API (POST app/...). */
    public static TokyoCalendarApi createApi() {
        return new ApiClient().createService(TokyoCalendarApi.class);
    }

    /** Fetches any URL (file downloads). */
    public static DynamicUrlApi createDynamicUrlApi() {
        return new ApiClient().createService(DynamicUrlApi.class);
    }
}
