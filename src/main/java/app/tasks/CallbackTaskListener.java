/*
 * Listens for a task's completion and then schedules a TaskExecutionRunnable on the given
 * executor, which runs the continuation and feeds its outcome into the completion source. The
 * static getters are how that runnable reads the continuation and the completion source.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class CallbackTaskListener implements TaskCompletionListener {
    public final Executor executor;
    public final Continuation continuation;
    public final CompletableTask completionSource;

    public CallbackTaskListener(@NonNull Executor executor, @NonNull Continuation continuation, @NonNull CompletableTask completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    public static CompletableTask getCompletionSource(CallbackTaskListener listener) {
        return listener.completionSource;
    }

    public static Continuation getContinuation(CallbackTaskListener listener) {
        return listener.continuation;
    }

    @Override
    public final void cancel() {
        // No cancellation is offered; every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        TaskExecutionRunnable taskExecutionRunnable = new TaskExecutionRunnable(this, task);
        this.executor.execute(taskExecutionRunnable);
    }

}
