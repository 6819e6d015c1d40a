/*
 * ListData of RecommendTopicData plus an isRecommend flag, default false. The setter is named
 * setRecommend.
 */
package cn.org.dalrifen.solterex.network.response;

import cn.org.dalrifen.solterex.home.channel.attention.header.bean.RecommendTopicData;
import cn.org.dalrifen.solterex.network.base.ListData;

public final class OftenColumnListData extends ListData<RecommendTopicData> {
    private boolean isRecommend;

    public final boolean isRecommend() {
        return this.isRecommend;
    }

    public final void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }
}
