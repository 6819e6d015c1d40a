/*
 * Callback pair: a confirm action and a validity check on text.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.NotNull;

public interface ActionCallback {
    void onConfirm();

    boolean isValid(@NotNull String text);
}
