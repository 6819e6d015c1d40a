/*
 * Lets CompletableTask tell a queued listener it finished, passing the task; cancel withdraws the
 * listener's interest.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Told once when a {@link CompletableTask} completes; cancel drops a listener that is no longer
 * wanted before that.
 */
public interface TaskCompletionListener {
    void cancel();

    void onComplete(@NonNull Task task);
}
