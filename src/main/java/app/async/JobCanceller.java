/*
 * Adapts a coroutine Job to an RxJava Cancellable, so cancelling on the Rx side cancels the job
 * with no specific cause.
 */
package app.async;

import io.reactivex.rxjava3.functions.Cancellable;

import kotlinx.coroutines.Job;

public final class JobCanceller implements Cancellable {
    private final Job job;

    public JobCanceller(Job job) {
        this.job = job;
    }

    @Override
    public void cancel() {
        this.job.cancel((java.util.concurrent.CancellationException) null);
    }
}
