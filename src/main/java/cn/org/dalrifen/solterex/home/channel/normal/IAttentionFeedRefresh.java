/*
 * Declares a single callback, attentionRefresh, for refreshing the followed-topics home feed.
 */
package cn.org.dalrifen.solterex.home.channel.normal;

/**
 * 关注的首页话题刷新逻辑
 */
public interface IAttentionFeedRefresh {

    void attentionRefresh();

}
