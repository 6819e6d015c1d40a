/*
 * Callback asked whether something is shown and for the ViewGroup that hosts award timing, which
 * may be null.
 */
package cn.org.dalrifen.solterex.article.detail.task;

import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public interface OnAwardTaskCallback {
    boolean isShow();

    @Nullable
    ViewGroup getAwardTimingParent();
}
