/*
 * Lists the article-page hooks the H5 bridge can call to set the scroll position, to follow or
 * unfollow, and to sync like and collect data.
 */
package cn.org.dalrifen.solterex.module.web

import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentBean

/**
 * Every method has an empty default, so implementers override only the ones they need.
 */
interface IArticle {
    /**
     * 设置Y轴滚动的距离，设置并显示交互Map持久化的position
     */
    fun setAttentionY(y: Int) {
    }

    /**
     * 关注或取消关注
     */
    fun attention(isAttention: Boolean) {
    }

    /**
     * 同步点赞收藏数据
     */
    fun syncInteractionData(data: InteractionComponentBean) {
    }
}
