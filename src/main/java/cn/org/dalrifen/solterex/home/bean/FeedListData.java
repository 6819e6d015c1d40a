/*
 * Extends ListData2 of FeedBean with a read-only informationMsg string; no code in this class
 * assigns it, so it is null unless set reflectively.
 */
package cn.org.dalrifen.solterex.home.bean;

import cn.org.dalrifen.solterex.home.bean.feed.FeedBean;
import cn.org.dalrifen.solterex.network.kt.ListData2;

import org.jetbrains.annotations.Nullable;

public final class FeedListData extends ListData2<FeedBean> {
    @Nullable
    private String informationMsg;

    @Nullable
    public final String getInformationMsg() {
        return this.informationMsg;
    }
}
