/*
 * Runs a ContinuationTask's continuation against the finished task and chains the task it returns
 * back into that ContinuationTask. If the continuation throws, the completion source fails at
 * once. Otherwise the ContinuationTask is registered as success, failure and cancel listener on
 * the returned task, so its outcome is mirrored later.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.RuntimeExecutionException;

public final class ContinuationRunnable implements Runnable {
    public final ContinuationTask continuationTask;
    public final Task task;

    public ContinuationRunnable(ContinuationTask continuationTask, Task task) {
        this.continuationTask = continuationTask;
        this.task = task;
    }

    @Override
    public final void run() {
        Task then;
        try {
            then = (Task) ContinuationTask.getContinuation(this.continuationTask).then(this.task);
        } catch (RuntimeExecutionException e) {
            // The RuntimeExecutionException is unwrapped so the completion source carries the
            // underlying Exception; a cause that is not an Exception, such as an Error, leaves the
            // wrapper itself.
            if (e.getCause() instanceof Exception) {
                ContinuationTask.getCompletionSource(this.continuationTask).setException((Exception) e.getCause());
            } else {
                ContinuationTask.getCompletionSource(this.continuationTask).setException(e);
            }
            return;
        } catch (Exception e) {
            ContinuationTask.getCompletionSource(this.continuationTask).setException(e);
            return;
        }

        if (then == null) {
            this.continuationTask.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        // Runnable::run executes each callback directly on whichever thread completes the returned
        // task.
        then.addOnSuccessListener(Runnable::run, this.continuationTask);
        then.addOnFailureListener(Runnable::run, this.continuationTask);
        then.addOnCanceledListener(Runnable::run, this.continuationTask);
    }
}
