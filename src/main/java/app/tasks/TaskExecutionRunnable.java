/*
 * Runs a CallbackTaskListener's continuation on the finished task and stores whatever it returns
 * as the result of the listener's completion source.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * This Runnable is scheduled on the desired Executor, to execute the {@link Continuation continuation},
 * once the {@link Task task} has completed.
 */
public final class TaskExecutionRunnable implements Runnable {
    public final CallbackTaskListener listener;
    public final Task task;

    public TaskExecutionRunnable(CallbackTaskListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        // A cancelled input short-circuits: the completion source is cancelled and the
        // continuation is not called.
        if (this.task.isCanceled()) {
            CallbackTaskListener.getCompletionSource(this.listener).setCanceled();
            return;
        }

        Object then;
        try {
            then = CallbackTaskListener.getContinuation(this.listener).then(this.task);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException is unwrapped to its Exception cause; any other exception
            // from the continuation fails the completion source as thrown.
            if (e.getCause() instanceof Exception) {
                CallbackTaskListener.getCompletionSource(this.listener).setException((Exception) e.getCause());
            } else {
                CallbackTaskListener.getCompletionSource(this.listener).setException(e);
            }
            return;
        } catch (Exception e) {
            CallbackTaskListener.getCompletionSource(this.listener).setException(e);
            return;
        }
        CallbackTaskListener.getCompletionSource(this.listener).setResult(then);
    }
}
