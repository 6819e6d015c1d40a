/*
 * Callbacks a view implements to show loading, an outcome with an optional message, and a toast.
 */
package app.presenter;

import org.jetbrains.annotations.Nullable;

public interface ApiView {
    void showLoading();
    void showResult(boolean isSuccess, @Nullable String msg);
    void showToast(@Nullable String toast);
}
