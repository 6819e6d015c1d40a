package cn.org.dalrifen.solterex.home.channel.header;

import cn.org.dalrifen.solterex.home.channel.IChannel;
import cn.org.dalrifen.solterex.home.player.IFeedPlayerHiddenListener;

/**
 * header中没有视频播放的页面接口
 */

public interface IChannelFeed extends IChannel, IFeedPlayerHiddenListener {

    /**
     * 加载更多feed
     */
    void onLoadMore();

    /**
     * 刷新feed
     */
    void onRefresh();

    /**
     * 下拉刷新滚动时appbar的偏移
     *
     * @param verticalOffset 滚动距离
     */
    void onVerticalOffset(int verticalOffset);

    /**
     * feed重试监听
     */
    void onRetry();

    /**
     * 点击导航栏tab时或点击分享时回到顶（在顶部加载成功时调用）
     */
    void scrollToTop();
}
