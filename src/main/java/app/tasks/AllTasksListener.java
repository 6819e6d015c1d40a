/*
 * Counts the outcomes of a fixed number of tasks and completes one shared task once every outcome
 * has arrived. Each callback bumps its own counter under the lock and then calls maybeComplete,
 * which acts only when successes, failures and cancellations add up to totalCount. A failure
 * outranks a cancellation: with at least one failure the shared task fails, otherwise any
 * cancellation cancels it, otherwise it succeeds with a null result.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener<T> implements OnSuccessListener<T>, OnFailureListener, OnCanceledListener {
    public final CompletableTask completionSource;
    public final int totalCount;
    /**
     * Every callback takes this lock before touching the counters, the exception or the canceled
     * flag, and maybeComplete is only reached from inside it.
     */
    public final Object lock = new Object();
    public int successCount;
    public int failureCount;
    public int cancelCount;

    /**
     * Holds only the most recent failure, since each onFailure overwrites it; it becomes the cause
     * of the ExecutionException.
     */
    public Exception exception;

    public boolean canceled;

    public AllTasksListener(int count, CompletableTask completionSource) {
        this.totalCount = count;
        this.completionSource = completionSource;
    }

    /**
     * Completes the combined task once every underlying task has finished.
     */
    private final void maybeComplete() {
        if (this.successCount + this.failureCount + this.cancelCount == this.totalCount) {
            if (this.exception != null) {
                CompletableTask completionSource = this.completionSource;
                int failed = this.failureCount;
                int total = this.totalCount;
                // Example: one failure among 3 tasks gives the message "1 out of 3 underlying
                // tasks failed".
                StringBuilder sb = new StringBuilder(54);
                sb.append(failed);
                sb.append(" out of ");
                sb.append(total);
                sb.append(" underlying tasks failed");
                completionSource.setException(new ExecutionException(sb.toString(), this.exception));
                return;
            }
            if (this.canceled) {
                this.completionSource.setCanceled();
            } else {
                this.completionSource.setResult(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.canceled = true;
            maybeComplete();
        }
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            this.exception = exc;
            maybeComplete();
        }
    }

    @Override
    public final void onSuccess(T result) {
        synchronized (this.lock) {
            this.successCount++;
            maybeComplete();
        }
    }
}
