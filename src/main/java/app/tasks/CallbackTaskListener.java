package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs a continuation on the given executor when a task completes and puts its return value, or
 * its exception, into the completion source.
 */
public final class CallbackTaskListener implements TaskCompletionListener {
    public final Executor executor;
    public final TaskContinuation continuation;
    public final AppSession completionSource;

    public CallbackTaskListener(@NonNull Executor executor, @NonNull TaskContinuation continuation, @NonNull AppSession completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    public static AppSession getCompletionSource(CallbackTaskListener ApiEventListener) {
        return ApiEventListener.completionSource;
    }

    public static TaskContinuation getContinuation(CallbackTaskListener ApiEventListener) {
        return ApiEventListener.continuation;
    }

    @Override
    public final void cancel() {
        // This listener only relays completion; it cannot be canceled by itself.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(@NonNull TaskHandle task) {
        TaskExecutionRunnable taskExecutionRunnable = new TaskExecutionRunnable(this, task);
        // The continuation never runs on the completing thread; it is handed to the executor.
        this.executor.execute(taskExecutionRunnable);
    }

}
