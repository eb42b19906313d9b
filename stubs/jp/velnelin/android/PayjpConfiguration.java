// Stand-in for the card-payment SDK's configuration (not served here): public key and debug flag.
package jp.velnelin.android;

public final class PayjpConfiguration {

    private final String publicKey;
    private final boolean debugEnabled;

    private PayjpConfiguration(String publicKey, boolean debugEnabled) {
        this.publicKey = publicKey;
        this.debugEnabled = debugEnabled;
    }

    String getPublicKey() {
        return publicKey;
    }

    public static final class Builder {
        private final String publicKey;
        private boolean debugEnabled;

        public Builder(String publicKey) {
            this.publicKey = publicKey;
        }

        public Builder setDebugEnabled(boolean enabled) {
            this.debugEnabled = enabled;
            return this;
        }

        public PayjpConfiguration build() {
            return new PayjpConfiguration(publicKey, debugEnabled);
        }
    }
}
