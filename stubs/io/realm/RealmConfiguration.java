// Stand-in for Realm's RealmConfiguration (io.realm): holds the settings the app gives. The app
// names no file, so every configuration opens the default file, "default.realm".
package io.realm;

public class RealmConfiguration {

    private static final String DEFAULT_REALM_NAME = "default.realm";

    private final long schemaVersion;
    /**
     * Both flags are stored but never read, so, unlike Realm, no file is deleted when the schema
     * changes and writes on the UI thread are not refused.
     */
    private final boolean deleteRealmIfMigrationNeeded;
    private final boolean allowWritesOnUiThread;

    private RealmConfiguration(Builder builder) {
        schemaVersion = builder.schemaVersion;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        allowWritesOnUiThread = builder.allowWritesOnUiThread;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public String getRealmFileName() {
        return DEFAULT_REALM_NAME;
    }

    public static class Builder {
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allowWritesOnUiThread;

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            this.allowWritesOnUiThread = allow;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
