package app.callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Screen lifecycle and messaging hooks; error strings must not be null, a shown message may be.
 */
public interface ViewCallback {

    default void onShow() {
    }

    default void onFinish() {
    }

    void showMessage(@Nullable String message);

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
