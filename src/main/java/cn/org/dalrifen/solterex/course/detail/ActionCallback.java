/*
 * Callback pairing a confirm signal with a coded result and optional message.
 */
package cn.org.dalrifen.solterex.course.detail;

import org.jetbrains.annotations.Nullable;

public interface ActionCallback {

    void onConfirm();

    void onResult(int code, @Nullable String message);
}
