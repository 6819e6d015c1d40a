/*
 * Handles clicks on feed items and on articles inside a category item, routing each to its URL.
 * onFeedClick opens the item, reports it through FeedExposureReporter, and then notifies the
 * optional listener, in that order.
 */
package app.feed.vote

import android.app.Activity
import app.constants2.FeedExposureReporter
import app.route.Router
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.utils.TextViewHelper

/**
 * 统一处理频道文章/分类点击事件
 */
class FeedClickHandler(
    private val activity: Activity?,
    private val type: Int,
    private val typeId: String?,
    private val listener: ChannelClickListener? = null,
) {

    private val statistics = FeedExposureReporter(type, typeId)

    fun openCategoryArticle(bean: FeedBean, index: Int) {
        val articleList = bean.category?.articleList ?: ArrayList()
        // An index at or past the end of the list opens nothing.
        if (index < articleList.size) {
            val articleBean = articleList[index]
            Router.open(articleBean.routeUrl)
        }
    }

    fun onCategoryClick(parentBean: FeedBean, position: Int) {
        // Only parent items of type 6 open a nested article; for other types the click is ignored.
        if (parentBean.type == 6) {
            openCategoryArticle(parentBean, position)
        }
    }

    fun onFeedClick(pos: Int, bean: FeedBean) {
        openFeed(bean)
        statistics.reportFeedExposure(bean, pos)
        listener?.onItemClick(pos, bean)
    }

    fun openFeed(bean: FeedBean) {
        // With no activity nothing opens, but onFeedClick still reports the click and notifies the
        // listener.
        val activity = this.activity ?: return
        if (bean.type == 3) {
            TextViewHelper.markFirstShown(activity, bean.typeId)
        }
        Router.open(bean.routeUrl)
    }

    interface ChannelClickListener {
        fun onItemClick(position: Int, bean: FeedBean)
    }

}
