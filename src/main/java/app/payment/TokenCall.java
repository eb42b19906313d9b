package app.payment;

/**
 * Token request whose result is reported to the Listener passed to enqueue.
 */
public interface TokenCall {
    void enqueue(Listener callback);
    void cancel();

    // Listener callback for token results
    interface Listener {
        void onSuccess(Object token);
        void onError(Throwable e);
    }
}
