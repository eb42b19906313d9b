/*
 * Immutable system configuration made of a version string and an integer minimum version code.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response;

public final class SystemConfig {
    private final int minimumVersionCode;
    private final String version;

    public SystemConfig(String version, int minimumVersionCode) {
        this.version = version;
        this.minimumVersionCode = minimumVersionCode;
    }

    public final int getMinimumVersionCode() {
        return this.minimumVersionCode;
    }

    public final String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        // Both fields appear inside brackets; for example, version "1.2" with code 5 gives
        // version[1.2],minimumVersionCode[5], and a null version prints as null.
        return "version[" + this.version + "],minimumVersionCode[" + this.minimumVersionCode + "]";
    }
}
