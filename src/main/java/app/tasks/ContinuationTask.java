/*
 * One object plays two roles. As a TaskCompletionListener, its onComplete hands the finished task
 * to a ContinuationRunnable on the executor. As a success, failure and cancel listener, it
 * receives the outcome of the task the continuation returned and copies it one-to-one into the
 * completion source. ContinuationRunnable also fails that completion source directly when the
 * continuation throws or returns null, reading it and the continuation through the static getters.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs the {@link Continuation} on the {@link Executor} once the previous {@link Task task} has completed,
 * then mirrors the completion of the task returned by the continuation.
 */
public final class ContinuationTask<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskCompletionListener {
    public final Continuation continuation;
    public final CompletableTask completionSource;
    public final Executor executor;

    public ContinuationTask(@NonNull Executor executor, @NonNull Continuation continuation, @NonNull CompletableTask completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    public static CompletableTask getCompletionSource(ContinuationTask continuationTask) {
        return continuationTask.completionSource;
    }

    public static Continuation getContinuation(ContinuationTask continuationTask) {
        return continuationTask.continuation;
    }

    @Override
    public final void cancel() {
        // No cancellation is offered; every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        this.completionSource.setCanceled();
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        this.completionSource.setException(e);
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        ContinuationRunnable continuationRunnable = new ContinuationRunnable(this, task);
        this.executor.execute(continuationRunnable);
    }

    @Override
    public final void onSuccess(TContinuationResult continuationResult) {
        this.completionSource.setResult(continuationResult);
    }


}
