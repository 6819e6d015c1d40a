/*
 * Declares a callback with an optional view, action and cancel hooks, and a result of three
 * non-null strings. The nested static helpers give the first three defaults that do nothing, and
 * the view default returns null.
 */
package cn.org.dalrifen.solterex.utils;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActionViewCallback {
    @Nullable
    View getView();

    void onAction();

    void onCancel();

    void onResult(@NotNull String suid, @NotNull String pid, @NotNull String tid);

    final class DefaultImpls {
        @Nullable
        public static View getView(@NotNull ActionViewCallback callback) {
            return null;
        }

        public static void onAction(@NotNull ActionViewCallback callback) {
        }

        public static void onCancel(@NotNull ActionViewCallback callback) {
        }
    }
}
