package config;

import java.util.Collections;
import java.util.Map;

/**
 * Values every request body carries, read by the params classes (only "appkey" so far).
 */
public final class AppConfig {
    /** The API key sent as "appkey". */
    public static final String API_KEY = "YOUR_API_KEY";

    private static final Map<String, String> VALUES = Collections.singletonMap("appkey", API_KEY);

    private AppConfig() {
    }

    /** The shared values; read-only. */
    public static Map<String, String> getValues() {
        return VALUES;
    }
}
