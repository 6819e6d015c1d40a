/*
 * Timer listener that extends the finish callback with start and per-tick hooks. Both hooks
 * default to no-ops, so implementers override only what they need.
 */
package cn.org.dalrifen.solterex.article.detail.task;

import cn.org.dalrifen.solterex.engine.task.timer.WatcherCountDownTimer;

import org.jetbrains.annotations.NotNull;

public interface OnTimingListener extends WatcherCountDownTimer.OnFinishListener {
    default void onStart() {
        DefaultImpls.onStart(this);
    }

    default void onTiming(long seconds) {

        DefaultImpls.onTiming(this, seconds);

    }

    /**
     * Static bodies the default methods delegate to. Both are empty, so overriding onStart or
     * onTiming is the only way to react to them.
     */
    public static final class DefaultImpls {
        public static void onStart(@NotNull OnTimingListener $this) {
        }

        public static void onTiming(@NotNull OnTimingListener $this, long seconds) {
        }
    }
}
