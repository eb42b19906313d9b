/*
 * Immutable record describing a design configuration version, made of four strings: version, URL,
 * app and kind. It offers getters only.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response;

public final class DesignConfigVersion {
    private final String app;
    private final String kind;
    private final String url;
    private final String version;

    /**
     * Parameter order is version, url, app, kind. All four are Strings, so swapped arguments still
     * compile and are stored without complaint.
     */
    public DesignConfigVersion(String version, String url, String app, String kind) {
        this.version = version;
        this.url = url;
        this.app = app;
        this.kind = kind;
    }

    public final String getApp() {
        return this.app;
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVersion() {
        return this.version;
    }
}
