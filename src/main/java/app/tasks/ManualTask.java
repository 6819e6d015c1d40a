/*
 * Backs a cancellation token with a task. cancel completes the task with a null result, and
 * isCancellationRequested reports whether the task is complete. Listeners registered through
 * onCanceledRequested run on the main thread when the task succeeds.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskExecutors;
import androidx.annotation.NonNull;

/**
 * Cancellation token whose state is kept in a task that completes when cancellation is requested.
 */
public final class ManualTask extends CancellationToken {
    public final CompletableTask task = new CompletableTask<>();

    @Override
    public final boolean isCancellationRequested() {
        return this.task.isComplete();
    }

    @Override
    public final CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener listener) {
        OnSuccessListener<Object> successListener = result -> listener.onCanceled();
        this.task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        // Returns the same token so registrations can be chained.
        return this;
    }

    /**
     * Requests cancellation.
     */
    public final void cancel() {
        this.task.trySetResult(null);
    }


}
