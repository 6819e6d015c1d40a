/*
 * Describes one share channel entry: its channel id, sort order, title, local or remote icon,
 * badge state, target app package and disabled-state icon. Instances sort ascending by sort
 * through compareTo and travel between components as Parcelables. The companion's factory methods
 * build the known channels with fixed ids, titles and drawables. createIconById maps a numeric
 * channel id onto those factories. Whether a badge shows is derived from subscriptState through
 * canShowSubscript.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils

class ShareIconBean : Parcelable, Comparable<ShareIconBean?> {

    companion object CREATOR : Parcelable.Creator<ShareIconBean> {

        /**
         * These SORT_ values are only the default sort arguments of the factories; a lower value
         * orders earlier, so the poster (0) comes before WeChat (1).
         */
        private const val SORT_POSTER = 0 //生成海报

        private const val SORT_WECHAT = 1 //微信

        private const val SORT_WECHAT_CIRCLE = 2 //朋友圈

        private const val SORT_WX_WORK = 5 //企业微信

        private const val SORT_COPY = 6 //复制链接


        override fun createFromParcel(parcel: Parcel): ShareIconBean {
            return ShareIconBean(parcel)
        }

        override fun newArray(size: Int): Array<ShareIconBean?> {
            return arrayOfNulls(size)
        }

        /**
         * 按分享渠道id创建 icon，未知id返回null
         */
        fun createIconById(id: Int, sort: Int, showSubscript: Boolean): ShareIconBean? {
            // Maps a channel id to its icon; any id without a branch gives null. Ids 17 and 18
            // ignore sort and showSubscript and use their own fixed sort.
            return when (id) {
                3 -> createWeChatIcon(sort, showSubscript)
                4 -> createMomentsIcon(sort, showSubscript)
                5 -> createCopyLinkIcon(sort, showSubscript)
                6 -> createPosterIcon(sort, showSubscript)
                14 -> createWorkWeChatIcon(sort, showSubscript)
                16 -> createLarkIcon(sort, showSubscript)
                17 -> createJobFairIcon()
                18 -> createSubscribeIcon()
                else -> null
            }
        }

        /**
         * 制作抖音小程序 icon
         */
        fun createDouyinIcon(): ShareIconBean {
            // Sort 2 equals SORT_WECHAT_CIRCLE, so compareTo returns 0 between this icon and the
            // Moments icon and does not order them.
            return ShareIconBean(8, 2, AppTextUtils.getStringById(R.string.pc_share_douyin_text), R.drawable.pc_share_douyin_icon, false)
        }

        /**
         * 制作抖音小程序 icon
         */
        fun createPressDouyinIcon(): ShareIconBean {
            // Uses id 9 and sort 3; it never shows a badge, because showSubscript is passed as
            // false.
            return ShareIconBean(9, 3, AppTextUtils.getStringById(R.string.pc_share_press_douyin_text), R.drawable.pc_share_press_douyin_icon, false)
        }

        /**
         * 制作 留下电话 icon
         */
        fun createLeaveMobileIcon(): ShareIconBean {
            // Uses id 7 with sort 1, the same sort as the WeChat default.
            return ShareIconBean(7, 1, AppTextUtils.getStringById(R.string.pc_leave_mobile_text), R.drawable.pc_img_leave_mobile_icon, false)
        }

        /**
         * 复制链接
         */
        fun createCopyLinkIcon(sort: Int = SORT_COPY, showSubscript: Boolean = false): ShareIconBean {
            // The title is a literal here, as in the WeChat, Moments, Work WeChat and poster
            // factories, while the other factories read theirs from string resources.
            return ShareIconBean(5, sort, "复制链接", R.drawable.pc_share_link_icon, showSubscript)
        }

        /**
         * 微信好友
         */
        fun createWeChatIcon(sort: Int = SORT_WECHAT, showSubscript: Boolean = false): ShareIconBean {
            // WeChat and Moments share the package com.tencent.mm, but each has its own
            // disabled-state drawable.
            return ShareIconBean(3, sort, "微信", R.drawable.pc_share_wechat_icon, showSubscript, "com.tencent.mm", R.drawable.pc_share_wechat_unable_icon)
        }

        /**
         * 朋友圈
         */
        fun createMomentsIcon(sort: Int = SORT_WECHAT_CIRCLE, showSubscript: Boolean = false): ShareIconBean {
            return ShareIconBean(4, sort, "朋友圈", R.drawable.pc_share_wechat_circle_icon, showSubscript, "com.tencent.mm", R.drawable.pc_share_wechat_circle_unable_icon)
        }

        /**
         * 企业微信
         */
        fun createWorkWeChatIcon(sort: Int = SORT_WX_WORK, showSubscript: Boolean = false): ShareIconBean {
            return ShareIconBean(14, sort, "企业微信", R.drawable.pc_share_wx_work_icon, showSubscript, "com.tencent.wework", R.drawable.pc_share_wx_work_unable_icon)
        }


        /**
         * 飞书
         */
        fun createLarkIcon(sort: Int = 0, showSubscript: Boolean = false): ShareIconBean {
            // The default sort of 0 ties with SORT_POSTER.
            return ShareIconBean(16, sort, AppTextUtils.getStringById(R.string.pc_share_lark_text), R.drawable.pc_share_lark_icon, showSubscript, "com.ss.android.lark", R.drawable.pc_share_lark_unable_icon)
        }

        fun createJobFairIcon(): ShareIconBean {
            // Id 17 has a fixed sort of 4 and no badge; createIconById reaches it without passing
            // a sort.
            return ShareIconBean(17, 4, AppTextUtils.getStringById(R.string.pc_share_job_fair_text), R.drawable.pc_share_job_fair_icon, false)
        }

        /**
         * 生成海报
         */
        fun createPosterIcon(sort: Int = SORT_POSTER, showSubscript: Boolean = false): ShareIconBean {
            return ShareIconBean(6, sort, "生成海报", R.drawable.pc_share_poster_ic, showSubscript)
        }

        /**
         * 订阅有礼 icon
         */
        fun createSubscribeIcon(): ShareIconBean {
            // This overrides showSubscript. Before endTime the state is 2, so the badge shows with
            // pc_img_recommend; afterwards it is 0 and canShowSubscript is false.
            return ShareIconBean(18, 5, AppTextUtils.getStringById(R.string.pc_share_subscribe_text), R.drawable.pc_share_subscribe_icon, showSubscript = false).apply {
                // 活动结束时间，之后不再展示角标
                val endTime = 1740067200000L
                subscriptState = if (System.currentTimeMillis() > endTime) 0 else 2
                subscript = R.drawable.pc_img_recommend
            }
        }

        /**
         * Accepts 1 to 100 inclusive and rejects null. This range is wider than the ids
         * createIconById maps, so 50 passes here while createIconById(50, …) returns null.
         */
        fun isValidIconId(integer: Int?): Boolean {
            return integer != null && integer in 1..100
        }
    }

    /**
     * 是否可以展示角标
     */
    val canShowSubscript: Boolean
        get() = subscriptState > 0

    /**
     * 分享到...
     */
    var id: Int = 0

    /**
     * 排序
     */
    var sort: Int = 0

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 图标（网络地址）
     */
    var icon: String? = null

    /**
     * 本地图标
     */
    @DrawableRes
    var iconRes: Int = 0

    /**
     * 是否要显示角标
     * 0：不展示，大于0：展示
     */
    var subscriptState = 0

    /**
     * 是否显示角标
     */
    @Deprecated("请改用canShowSubscript()方法")
    var isShowSubscript = false

    /**
     * 角标图标资源
     */
    @DrawableRes
    var subscript = R.drawable.pc_share_subscript_icon

    /**
     * 对应应用的包名
     */
    var packageName: String? = null

    /**
     * 不可用时的图标资源
     */
    @DrawableRes
    var unableIconRes: Int = 0

    /**
     * Both other constructors delegate here, so the field defaults apply first: subscriptState 0
     * and the default badge drawable in subscript.
     */
    constructor()

    /**
     * Restores id, sort, title, icon, iconRes, subscriptState, subscript, packageName and
     * unableIconRes in the order writeToParcel writes them, so the two must change together.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        sort = parcel.readInt()
        title = parcel.readString()
        icon = parcel.readString()
        iconRes = parcel.readInt()
        subscriptState = parcel.readInt()
        subscript = parcel.readInt()
        packageName = parcel.readString()
        unableIconRes = parcel.readInt()
    }

    /**
     * @param id            分享到...
     * @param sort          排序
     * @param title         标题
     * @param iconRes       本地图标
     * @param showSubscript 是否要显示角标
     * @param packageName   对应应用的包名
     * @param unableIconRes 不可用时的图标资源
     */
    @JvmOverloads
    constructor(id: Int, sort: Int = 0, title: String?,
                iconRes: Int, showSubscript: Boolean,
                packageName: String? = null, @DrawableRes unableIconRes: Int = 0) : this() {
        this.id = id
        this.sort = sort
        this.title = title
        // icon, the network address, is not set here and stays null.
        this.iconRes = iconRes
        // When showSubscript is true, subscriptState becomes 1, which is enough for
        // canShowSubscript. When showSubscript is false, the state stays at its default of 0.
        if (showSubscript) {
            this.subscriptState = 1
        }
        this.packageName = packageName
        this.unableIconRes = unableIconRes
    }

    override fun compareTo(other: ShareIconBean?): Int {
        return if (other != null) {
            // Gives ascending order by sort; for example, sort 1 against sort 5 gives -4, so the
            // first comes earlier. A null other gives -1, so the receiver sorts ahead of null.
            sort - other.sort
        } else -1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(id)
        parcel.writeInt(sort)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeInt(iconRes)
        // subscriptState is written, not the deprecated isShowSubscript, so canShowSubscript gives
        // the same answer after unparceling.
        parcel.writeInt(subscriptState)
        parcel.writeInt(subscript)
        parcel.writeString(packageName)
        parcel.writeInt(unableIconRes)
    }

}
