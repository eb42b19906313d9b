// Stand-in for the card-payment SDK's entry point (not served here): keeps the configuration
// the app starts it with. Card tokens come with the checkout job.
package jp.velnelin.android;

public final class Payjp {

    private static PayjpConfiguration configuration;

    private Payjp() {
    }

    public static synchronized void init(PayjpConfiguration config) {
        configuration = config;
    }
}
