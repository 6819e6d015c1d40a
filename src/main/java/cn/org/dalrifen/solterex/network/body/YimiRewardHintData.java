/*
 * Immutable holder of one nullable reward text. It is fixed at construction and has no setter.
 */
package cn.org.dalrifen.solterex.network.body;

import org.jetbrains.annotations.Nullable;

public final class YimiRewardHintData {
    @Nullable
    private final String rewardText;

    public YimiRewardHintData(@Nullable String rewardText) {
        this.rewardText = rewardText;
    }

    @Nullable
    public final String getRewardText() {
        return this.rewardText;
    }
}
