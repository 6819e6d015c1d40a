/*
 * Header callbacks for refresh and app-bar offset, added to IFeedPlayerHiddenListener;
 * completeRefresh does nothing by default, so implementers need not override it.
 */
package cn.org.dalrifen.solterex.home.channel.header;

import cn.org.dalrifen.solterex.home.player.IFeedPlayerHiddenListener;

public interface IChannelHeader extends IFeedPlayerHiddenListener {
    /**
     * 下拉刷新（刷新head/都放到loadInit里，下同）
     */
    void onRefresh();

    /**
     * 下拉刷新滚动时appbar的偏移
     *
     * @param verticalOffset 滚动距离
     */
    void onVerticalOffset(int verticalOffset);

    /**
     * 下拉刷新结束
     */
    default void completeRefresh() {
    }
}
