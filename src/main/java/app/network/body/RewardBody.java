/*
 * Reward request body that carries optional reward text, which may be null and is fixed at
 * construction.
 */
package app.network.body;

import org.jetbrains.annotations.Nullable;

/**
 * 打赏请求 body
 */
public final class RewardBody {
    @Nullable
    private final String rewardText;

    public RewardBody(@Nullable String rewardText) {
        this.rewardText = rewardText;
    }

    @Nullable
    public final String getRewardText() {
        return this.rewardText;
    }

}
