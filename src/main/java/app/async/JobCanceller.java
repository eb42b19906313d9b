package app.async;

import functions.Cancellable;

import jobs.Job;

/**
 * Adapts a Job to Cancellable. Calling cancel() cancels that job.
 */
public final class JobCanceller implements Cancellable {
    private final Job job;

    public JobCanceller(Job job) {
        this.job = job;
    }

    @Override
    public void cancel() {
        Job.DefaultImpls.cancel(this.job, null, 1, null);
    }
}
