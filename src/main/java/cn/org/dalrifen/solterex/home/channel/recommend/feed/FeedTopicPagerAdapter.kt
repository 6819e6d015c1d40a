/*
 * Builds banner pages of feed topics. Each page takes one inner list and shows its first two
 * articles in two TextViews, hiding a TextView whose article is missing. Pages are inflated fresh
 * on every instantiateItem and added to the container. Clicking a topic routes to its URL, records
 * its type id with TextViewHelper, greys the text and then calls the optional onArticleClick. The
 * page the pager reports as primary is stored and exposed through rootview.
 */
package cn.org.dalrifen.solterex.home.channel.recommend.feed

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.setIsShow
import cn.org.dalrifen.solterex.home.bean.feed.ArticleListBean
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.view.adapter.viewpager.BannerPagerAdapter

class FeedTopicPagerAdapter(
        private val vpList: List<List<ArticleListBean>>,
        private val onArticleClick: ((ArticleListBean) -> Unit)? = null
) :
        BannerPagerAdapter<List<ArticleListBean>>(vpList) {

    /**
     * Null until the pager calls setPrimaryItem; also null if the page object is not a ViewGroup.
     */
    private var primaryItemView: ViewGroup? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(container.context)

        // Inflated without a parent, so the root's layout_ attributes are not applied when addView
        // gives it the container's default params.
        val view = inflater.inflate(R.layout.home_item_feed_topic_item, null)
        // Positions wrap around the list, so vpList must not be empty, since the modulo by a size
        // of zero would throw. Example: with 3 lists, position 7 shows list 1.
        val list = vpList[position % vpList.size]
        view.findViewById<TextView>(R.id.tvFeedTopic1).let { tv ->
            val bean = if (list.isNotEmpty()) list[0] else null
            val hasBean = bean != null
            bindTopic(tv, bean)
            // setIsShow gets false when the list has no article for this slot, and bindTopic has
            // then left the view untouched.
            tv.setIsShow(hasBean)
        }
        view.findViewById<TextView>(R.id.tvFeedTopic2).let { tv ->
            val bean = if (list.size > 1) list[1] else null
            val hasBean = bean != null
            bindTopic(tv, bean)
            tv.setIsShow(hasBean)
        }

        //消费触摸事件
        view.setOnTouchListener { _: View, _: MotionEvent -> true }
        container.addView(view)

        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        primaryItemView = `object` as? ViewGroup
        super.setPrimaryItem(container, position, `object`)
    }


    private fun bindTopic(tv: TextView, bean: ArticleListBean?) {
        bean ?: return

        tv.apply {
            text = bean.title
            // A missing typeId becomes 0 before it is passed to markFirstShown.
            val typeId = (bean.typeId ?: 0).toLong()
            setOnClickListener {
                RouterJump.routerJump(bean.routeUrl)
                TextViewHelper.markFirstShown(context, typeId)
                // The grey colour is set on this view only; a page built again by instantiateItem
                // starts from the layout's colour.
                setTextColor(ContextCompat.getColor(context, R.color.color99))
                onArticleClick?.invoke(bean)
            }
        }
    }

    val rootview: ViewGroup?
        get() = primaryItemView

}
