/*
 * Immutable result of completing a reward task: a nullable hint and a nullable boxed point total.
 * Callers must null-check totalPoints before unboxing it, or a NullPointerException follows.
 */
package cn.org.dalrifen.solterex.article.detail.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class CompleteAwardTaskData {

    /**
     * 获得积分之后的提示信息
     */
    @Nullable
    private final String hint;

    /**
     * 将要达到的总积分
     */
    @Nullable
    private final Integer totalPoints;

    public CompleteAwardTaskData(@Nullable String hint, @Nullable Integer totalPoints) {
        this.hint = hint;
        this.totalPoints = totalPoints;
    }

    @Nullable
    public final String getHint() {
        return hint;
    }

    @Nullable
    public final Integer getTotalPoints() {
        return totalPoints;
    }
}
