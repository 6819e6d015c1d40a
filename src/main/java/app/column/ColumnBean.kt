/*
 * Holds one column entry and exposes its fields through the ArticleAuthorizable and AttentionItem
 * getters. Follow state is an integer flag, and a separate loading flag is set and read through
 * setLoadingAttention and isLoadingAttention. The companion builds a sentinel "more" entry that
 * carries id -1, a localized title and a router path to the column list. isMoreItem recognizes
 * that entry by id alone.
 */
package app.column

import app.constants.ArticleAuthorizable
import app.attention.AttentionItem
import app.config.HostConfig
import app.config.join
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils

class ColumnBean(
    private var typeId: Long = 0L,
    private var name: String? = null,
    private var headUrl: String? = null
) : ArticleAuthorizable, AttentionItem {

    private var brief: String? = null

    private var columnAttribute: ColumnTypeData? = null

    private var focusNum = 0

    private var isFocus = 0

    private var isLoading = false
    var isRedDot: Boolean? = null

    /** 专栏类型 */
    var type: Int? = null

    /** 路由地址 */
    var routerUrl: String? = null

    override fun getColumnId(): Long = typeId

    override fun getCoverUrl(): String? = headUrl

    override fun getShowBrief(): String? = brief

    override fun getShowFocusNum(): String = CommonUtils.formatTenThousand(focusNum)

    override fun getShowTitle(): String? = AppTextUtils.truncateWithEllipsis(name)

    override fun getTypeLogo(): ColumnTypeData? = columnAttribute

    /**
     * Only exactly 1 counts as followed, so 0, 2 or any other value reads as not followed.
     */
    override fun isAttention(): Boolean = isFocus == 1

    /**
     * The raw value is stored unchecked, so isAttention becomes true only when 1 is passed.
     */
    override fun setAttention(isFocus: Int) {
        this.isFocus = isFocus
    }

    override fun isLoadingAttention(): Boolean = isLoading

    override fun setLoadingAttention(loading: Boolean) {
        isLoading = loading
    }

    companion object {

        /** "更多" 入口项的特殊 ID */
        private const val MORE_ITEM_ID = -1L

        /** "更多专栏" 列表的路由地址 */
        private const val MORE_ITEM_ROUTER = "/app/themeList"

        /**
         * 创建跳转到专栏列表的 "更多" 入口项.
         *
         * @return "更多" 入口项
         */
        fun createMoreItem(): ColumnBean {
            // The -1 id is the only marker isMoreItem tests. A null argument there compares null
            // with -1 and returns false.
            val moreItem = ColumnBean(
                MORE_ITEM_ID,
                DSApplication.appContext.getString(R.string.home_feed_theme_more_title),
                HostConfig.getStudioImgHost().join("1659493768030.png")
            )

            // Only this sentinel gets a route here, because ordinary beans start with routerUrl
            // null.
            moreItem.routerUrl = MORE_ITEM_ROUTER
            return moreItem
        }

        /**
         * 判断给定项是否是 "更多" 入口项.
         *
         * @return 是否是 "更多" 入口项
         */
        fun isMoreItem(columnBean: ColumnBean?): Boolean = columnBean?.typeId == MORE_ITEM_ID
    }
}
