// Stand-in for the card-payment SDK's Task (jp.velnelin.android, not served here): one call to the
// payment service, whose result is reported to the callback given to enqueue.
package jp.velnelin.android;

public interface Task<T> {

    /** Runs the call in the background and reports its result on the main thread. */
    void enqueue(Callback<T> callback);

    interface Callback<T> {
        void onSuccess(T data);

        void onError(Throwable throwable);
    }
}
