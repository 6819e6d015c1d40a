/*
 * Immutable reading-reward task settings: a hint, a per-read duration and a daily total in
 * seconds, a finished flag and a nullable notify flag. canPromptUser and getDurationMS derive
 * values from these fields and change none of them.
 */
package cn.org.dalrifen.solterex.article.detail.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class AwardTaskData {

    /**
     * 阅读满 duration 秒后提示语
     */
    @Nullable
    private final String hint;

    /**
     * 阅读满 duration 秒后才可通知用户完成本次阅读
     */
    private final long duration;

    /**
     * 一共阅读满 todayDuration 秒后才可告知用户已完成今日阅读任务
     */
    private final long todayDuration;

    /**
     * 是否已完成今日阅读任务
     */
    private final boolean finished;

    /**
     * 消息类型: 0: 不弹消息
     */
    @Nullable
    private final Integer taskNotifyFlag;

    public AwardTaskData(@Nullable String hint, long duration, long todayDuration, boolean finished, @Nullable Integer taskNotifyFlag) {
        this.hint = hint;
        this.duration = duration;
        this.todayDuration = todayDuration;
        this.finished = finished;
        this.taskNotifyFlag = taskNotifyFlag;
    }

    /**
     * A null flag counts as allowed, and only an explicit 0 stops the prompt: null gives true, 0
     * gives false, 2 gives true.
     */
    public final boolean canPromptUser() {
        final Integer taskNotifyFlag = this.taskNotifyFlag;
        return taskNotifyFlag == null || taskNotifyFlag != 0;
    }

    public final long getDuration() {
        return duration;
    }

    /**
     * Converts seconds to milliseconds, so 30 becomes 30000; the multiply is done in long
     * arithmetic, so results beyond int range are kept.
     */
    public final long getDurationMS() {
        return duration * 1000;
    }

    public final boolean getFinished() {
        return finished;
    }

    @Nullable
    public final String getHint() {
        return hint;
    }

    public final long getTodayDuration() {
        return todayDuration;
    }
}
