// Stand-in for the card-payment SDK's entry point (not served here): keeps the configuration the
// app starts it with and hands out the token service. The payment service cannot be had here, so
// the token service issues no token (see UnavailableTokenService).
package jp.velnelin.android;

public final class Payjp {

    private static PayjpConfiguration configuration;
    private static PayjpTokenService tokenService;

    private Payjp() {
    }

    public static synchronized void init(PayjpConfiguration config) {
        configuration = config;
        tokenService = new UnavailableTokenService(config.getPublicKey());
    }

    public static synchronized PayjpTokenService token() {
        if (tokenService == null) {
            throw new IllegalStateException("You must initialize Payjp first");
        }
        return tokenService;
    }
}
