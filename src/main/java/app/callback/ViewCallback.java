package app.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Screen lifecycle and messaging hooks; message strings must not be null.
 */
public interface ViewCallback {

    void onShow();

    void onFinish();

    void showMessage(@NotNull String message);

    void showError(@NotNull String message);

    void onRefresh();

    void onLoadMore();



    /**
     * No-op bodies that implementers can call from methods they do not need.
     */
    final class ViewCallbackDefaults {

        public static void onShow(@NotNull ViewCallback viewCallback) {
        }

        public static void onFinish(@NotNull ViewCallback viewCallback) {
        }

        public static void onRefresh(@NotNull ViewCallback viewCallback) {
        }

        public static void onLoadMore(@NotNull ViewCallback viewCallback) {
        }

    }
}
