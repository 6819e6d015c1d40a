package app.tasks;

import androidx.annotation.NonNull;

/**
 * Cancellation token whose state is kept in a task that completes when cancellation is requested.
 */
public final class ManualTask extends CommentFragment {
    public final AppSession task = new AppSession<>();

    @Override
    public final boolean isCancellationRequested() {
        // Completing the backing task is the cancellation signal, so the token reads as requested
        // once cancel has run.
        return this.task.isComplete();
    }

    @Override
    public final CommentFragment onCanceledRequested(@NonNull ShareContentProvider listener) {
        ApiResponse apiResponse = new ApiResponse(this, listener);
        // The listener fires when the backing task succeeds, which is when cancel is called.
        this.task.addOnSuccessListener(ViewUtils.listenerExecutor, apiResponse);
        return this;
    }

    /**
     * Requests cancellation.
     */
    public final void cancel() {
        // trySetResult leaves a second cancel harmless instead of failing on an already completed
        // task.
        this.task.trySetResult(null);
    }


}
