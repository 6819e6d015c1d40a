/*
 * Completes a Task from the owner's side. setResult, trySetResult, setException or setCanceled
 * flips complete under the lock and stores the outcome, then notifyListeners drains the queued
 * listeners outside the lock. Each addOn… overload wraps its callback in an ExecutorListener. That
 * listener posts deliver to an executor, and deliver calls the callback only when the outcome
 * matches: success, failure or cancel. All state sits behind one lock except canceled, which
 * isCanceled reads without locking. getResult throws unless completion has already happened.
 */
package app.tasks;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task completed by its owner: exactly once with a result, an exception or a cancellation.
 * Listeners added before completion are told when it completes; listeners added later are told at
 * once. Listeners without an executor, and those given an activity, run on the main thread (they
 * are not tied to the activity's lifecycle).
 */
public final class CompletableTask<TResult> extends Task<TResult> {
    /**
     * Guards complete, result, exception and the listener queue; registrations and the completing
     * thread meet on it.
     */
    private final Object lock = new Object();
    /**
     * Listeners waiting for completion, told in the order they were added; it only grows while
     * complete is false.
     */
    private final Queue<TaskCompletionListener> listeners = new ArrayDeque<>();
    private boolean complete;
    /**
     * Volatile because isCanceled reads it without taking the lock; it is written only under the
     * lock, by setCanceled.
     */
    private volatile boolean canceled;
    private TResult result;
    private Exception exception;

    /**
     * Adds a listener, or tells it at once when the task is already complete.
     */
    public void addListener(@NonNull TaskCompletionListener listener) {
        // Checking complete and enqueuing under one lock means a concurrent completion either
        // drains this listener later or makes this call tell it directly, so it is never missed.
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        // Runs outside the lock, so the listener's own code does not hold it; an ExecutorListener
        // only posts to its executor here.
        listener.onComplete(this);
    }

    /**
     * Like trySetResult, but throws DuplicateTaskCompletionException when an outcome is already
     * set.
     */
    public void setResult(TResult value) {
        if (!trySetResult(value)) {
            throw DuplicateTaskCompletionException.of(this);
        }
    }

    /**
     * Returns false, changing nothing, when the task is already complete.
     */
    public boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            // A null value still counts as success: isSuccessful is true and getResult returns
            // null.
            complete = true;
            result = value;
        }
        // Called after the lock is released, so listeners run without holding it.
        notifyListeners();
        return true;
    }

    public void setException(@NonNull Exception e) {
        synchronized (lock) {
            if (complete) {
                throw DuplicateTaskCompletionException.of(this);
            }
            // Unlike setResult, there is no non-throwing form; a second completion of any kind
            // throws here.
            complete = true;
            exception = e;
        }
        notifyListeners();
    }

    public void setCanceled() {
        synchronized (lock) {
            if (complete) {
                throw DuplicateTaskCompletionException.of(this);
            }
            complete = true;
            // Result and exception stay null, so failure listeners skip this task and getResult
            // throws CancellationException.
            canceled = true;
        }
        notifyListeners();
    }

    /**
     * Polls one listener at a time under the lock and calls it outside. Since complete is already
     * true, no new listener can be queued, so the loop ends when the queue empties.
     */
    private void notifyListeners() {
        while (true) {
            TaskCompletionListener listener;
            synchronized (lock) {
                listener = listeners.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(this);
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isSuccessful() {
        // Example: after setException(e), complete is true but exception is non-null, so this is
        // false; after setCanceled it is false as well.
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Nullable
    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public TResult getResult() {
        // Order matters: an incomplete task throws IllegalStateException first, then a canceled
        // one throws CancellationException, and only then is a stored exception wrapped.
        synchronized (lock) {
            checkResultReadable();
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X {
        synchronized (lock) {
            checkResultReadable();
            // A stored exception of the requested type is rethrown as it is. isInstance is false
            // for null, so a successful task falls through to the result.
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    /**
     * Callers hold the lock, so complete and canceled are read consistently with the outcome.
     */
    private void checkResultReadable() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    @NonNull
    @Override
    public Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
        // Without an executor, delivery goes through TaskExecutors.MAIN_THREAD.
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TResult> listener) {
        // The activity is not kept; this behaves exactly like the main-thread overload.
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
        addListener(new ExecutorListener(executor) {
            @Override
            void deliver(Task task) {
                if (task.isSuccessful()) {
                    // Reads this task's result field, which was set under the lock before
                    // listeners were told.
                    listener.onSuccess(result);
                }
            }
        });
        return this;
    }

    @NonNull
    @Override
    public Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public Task<TResult> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        addListener(new ExecutorListener(executor) {
            @Override
            void deliver(Task task) {
                Exception e = task.getException();
                // A canceled task has no exception; the isCanceled check also keeps cancellations
                // out.
                if (!task.isCanceled() && e != null) {
                    listener.onFailure(e);
                }
            }
        });
        return this;
    }

    @NonNull
    @Override
    public Task<TResult> addOnCanceledListener(@NonNull OnCanceledListener listener) {
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public Task<TResult> addOnCanceledListener(@NonNull Activity activity, @NonNull OnCanceledListener listener) {
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        addListener(new ExecutorListener(executor) {
            @Override
            void deliver(Task task) {
                // Only canceled tasks reach the callback; success and failure are ignored.
                if (task.isCanceled()) {
                    listener.onCanceled();
                }
            }
        });
        return this;
    }

    /**
     * Runs deliver on the executor once the task completes, unless canceled first.
     */
    private abstract static class ExecutorListener implements TaskCompletionListener {
        private final Executor executor;
        /**
         * Volatile because cancel may run on a different thread from the executor that runs
         * deliver.
         */
        private volatile boolean dropped;

        ExecutorListener(Executor executor) {
            this.executor = executor;
        }

        abstract void deliver(Task task);

        @Override
        public void cancel() {
            dropped = true;
        }

        @Override
        public void onComplete(@NonNull Task task) {
            // Checked twice: here to avoid posting at all, and inside the runnable, so a cancel
            // that comes after posting but before running still stops delivery.
            if (dropped) {
                return;
            }
            executor.execute(() -> {
                if (!dropped) {
                    deliver(task);
                }
            });
        }
    }
}
