package app.callback;

import org.jetbrains.annotations.NotNull;

/**
 * Screen lifecycle and messaging hooks; message strings must not be null.
 */
public interface ViewCallback {

    default void onShow() {
    }

    default void onFinish() {
    }

    void showMessage(@NotNull String message);

    void showError(@NotNull String message);

    default void onRefresh() {
    }

    default void onLoadMore() {
    }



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
