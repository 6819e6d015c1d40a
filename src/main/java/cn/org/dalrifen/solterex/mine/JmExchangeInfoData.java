/*
 * Immutable, kept holder for exchange screen text and links: two rule texts, a tip, two statement
 * addresses and a display flag. Each value is set once in the constructor and may be null, and no
 * defaults are applied, so readers must handle a missing value themselves.
 */
package cn.org.dalrifen.solterex.mine;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class JmExchangeInfoData {
    @Nullable
    private final String activityRuleText;

    @Nullable
    private final String exchangeRuleText;

    @Nullable
    private final String tips;

    /**
     * The points link and the gold points link are kept apart, so either one can be present
     * without the other.
     */
    @Nullable
    private final String pointsStatementUrl;

    @Nullable
    private final String goldPointsStatementUrl;

    /**
     * A boxed Boolean has three states, and unboxing null throws NullPointerException, so a caller
     * testing it as a condition must treat null separately.
     */
    @Nullable
    private final Boolean showWindow;

    public JmExchangeInfoData(@Nullable String activityRuleText,
                              @Nullable String exchangeRuleText,
                              @Nullable String tips,
                              @Nullable String pointsStatementUrl,
                              @Nullable String goldPointsStatementUrl,
                              @Nullable Boolean showWindow) {
        this.activityRuleText = activityRuleText;
        this.exchangeRuleText = exchangeRuleText;
        this.tips = tips;
        this.pointsStatementUrl = pointsStatementUrl;
        this.goldPointsStatementUrl = goldPointsStatementUrl;
        this.showWindow = showWindow;
    }

    @Nullable
    public final String getActivityRuleText() {
        return this.activityRuleText;
    }

    @Nullable
    public final String getExchangeRuleText() {
        return this.exchangeRuleText;
    }

    @Nullable
    public final String getGoldPointsStatementUrl() {
        return this.goldPointsStatementUrl;
    }

    @Nullable
    public final String getPointsStatementUrl() {
        return this.pointsStatementUrl;
    }

    @Nullable
    public final Boolean getShowWindow() {
        return this.showWindow;
    }

    @Nullable
    public final String getTips() {
        return this.tips;
    }
}
