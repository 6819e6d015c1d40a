/*
 * Defines integer source codes, each naming the screen or entry point a user came from, grouped by
 * module into nested objects. It also has helpers that attach a code to a URL as a from4 query
 * parameter, normalise a code, and test for the international meeting range. Only the code in the
 * functions uses the constants; the nested objects are just namespaces. liveFrom4Url and
 * isFromInternationalMeeting carry @JvmStatic so Java can call them as static methods; compatFrom
 * and the plain constants do not have it.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import kotlin.jvm.JvmStatic

/**
 * The holder has no state, and every member is a compile-time constant or a pure function, so
 * calls can come from any thread in any order.
 */
object From4 {

    /**
     * Callers still get a String back for a null or empty URL. They get the empty string, so they
     * need no null check.
     */
    @JvmStatic
    fun liveFrom4Url(url: String?, from4: Int): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        // A URL that already contains "from4=" comes back unchanged, even if it carries a
        // different code. A longer parameter name that ends in from4, such as "xfrom4=", also
        // counts as a match.
        if (url.contains("from4=")) {
            return url
        }
        // The separator is "&" when a query has already begun, so "page?id=3" with 1210510 becomes
        // "page?id=3&from4=1210510". A bare "page" becomes "page?from4=1210510".
        val separator = if (url.contains("?")) "&" else "?"
        return "$url${separator}from4=$from4"
    }

    // 直接返回传入的 fromId，type 不参与计算
    fun compatFrom(type: Int, value: Int): Int {
        // This is the base overload, and the Long overload delegates to it. Any change to the
        // mapping made here applies to both.
        return value
    }

    /**
     * toInt keeps only the low 32 bits of the value. UNKNOWL (-100L) becomes -100, which equals
     * UNKNOW, but a Long outside the Int range wraps to an unrelated number.
     */
    fun compatFrom(type: Int, value: Long): Int {
        return compatFrom(type, value.toInt())
    }

    /**
     * This is the sentinel for an unknown source. UNKNOWL is its Long twin, and both have the same
     * value, so the Long overload of compatFrom maps one onto the other.
     */
    const val UNKNOW = -100

    const val UNKNOWL = -100L

    /**
     * These are source codes for the article module's home feed, channels, columns, meetings and
     * article detail screens.
     */
    object Article {
        // 医学资讯首页
        const val HOME = 1110010

        // 资讯弹窗
        const val HOME_DIALOG = 1110011

        // 顶部 banner
        const val HOME_BANNER = 1110012

        // 顶部配置位
        const val HOME_ICON = 1110013

        // 首页 feed 流
        const val HOME_FEED = 1110014

        // 首页运营位
        const val HOME_FEED_TOP = 1110015

        // 首页精品推送
        const val HOME_FEED_PROMOTE = 1110016

        // 首页推荐专栏列表
        const val HOME_FEED_RECOMMEND_COLUMN_ITEM = 1110017

        // 首页推荐专栏头部 header
        const val HOME_FEED_ITEM_COLUMN_HEADER = 1110018

        // 首页频道名称子 Item，self 对 Item，除却 header 其他都算
        const val HOME_FEED_CHANNEL_ITEM_CHILD_ITEM = 1110019

        // 首页专题合集子 item，self 对 item，除却 header
        const val HOME_FEED_EPIDEMIC_TOPIC_FRONT_ITEM_CHILD_ITEM = 1110020

        // 首页主题报名埋点entranceType，事件成功弹窗立即进入按钮
        const val HOME_FEED_SUBJECT_ITEM_RESERVE_FAIL_STARTED_DIALOG_ENTER_BUTTON = 1110021

        // 首页精选专栏子item
        const val HOME_FEED_FEATURED_COLUMN_ITEM_CHILD_ITEM = 1110022

        // 首页关注频道入口
        const val HOME_ATTENTION_CHANNEL_RECOMMEND_ATTENTION = 1110023

        // 首页关注频道收到 feed
        const val HOME_ATTENTION_CHANNEL_FEED = 1110024

        // 首页运营位(控制只能展示1个)
        const val HOME_FEED_APPOINT_POSITION = 1110029

        // 资讯频道列表
        const val ARTICLE_CHANNEL = 1110310

        // 专栏列表
        const val COLUMN_LIST = 1110110

        // 专栏详情
        const val COLUMN_DETAIL = 1110710

        // 数据更新
        const val DATA_UPDATE = 1110410

        // 会议type为定位-详情
        const val MEETING_DETAIL = 1110610

        // 会议为定位-列表
        const val MEETING_LIST = 1110510

        // 文章详情
        const val ARTICLE_DETAIL_RELATIVE_READ = 1110210

        // 文章详情: 最新资讯推荐
        const val ARTICLE_DETAIL_A_LABEL = 1110211

        // 文章详情: 底部推荐
        const val ARTICLE_DETAIL_FOOTER = 1110212

        //      文章详情: 标题下相关推荐
        const val ARTICLE_DETAIL_TITLE = 1110213
    }

    /**
     * These are source codes for the guide module's home page, filter choices, topic choice and
     * summary.
     */
    object Guide {
        // 指南首页
        const val HOME = 1410010

        // 部门过滤器选择某一项 from_4
        const val DEPARTMENT_FILTER = 1410110

        const val MAKER_FILTER_CHOOSE_ONE = 1410210

        const val GUIDE_TOPIC_CHOOSE_ONE = 1410310

        const val SUMMARY = 1410510
    }

    /**
     * These are source codes for the course home page's slots, the course lists and course detail.
     */
    object Course {
        // 课程首页顶部运营位 from4
        const val COURSE_HOME_OPERATE_POSITION = 1310011

        // 课程首页顶部 banner
        const val COURSE_HOME_BANNER = 1310012

        // 课程首页精品课程运营位
        const val COURSE_HOME_GOOD_COURSE = 1310013

        // 课程首页福利课程运营位
        const val COURSE_HOME_WELFARE_COURSE = 1310014

        // 课程首页最新课程运营位
        const val COURSE_HOME_LATEST_COURSE = 1310015

        // 课程首页快捷入口
        const val COURSE_HOME_QUICK_ENTRANCE = 1310016

        // 课程首页弹窗
        const val COURSE_HOME_DIALOG = 1310017

        // 课程首页
        const val COURSE_HOME = 1310010


        // 精品课单课列表
        const val GOOD_COURSE_SINGLE = 1310210

        // 精品课系列课
        const val GOOD_COURSE_SERIES = 1310211

        // 考研课程
        const val EXAM_RESEARCH = 1310510

        // 新生课程
        const val NEW_COURSE = 1310410

        // 临床应用
        const val CLINICAL_APPLICATION = 1310310

        // 课程详情：课程内
        const val COURSE_DETAIL = 1310610

        // 课程详情：更多课程
        const val COURSE_DETAIL_OTHER = 1310611
    }

    object Ebook {

    }

    /**
     * These are source codes for the drug search and reminder screens.
     */
    object Drug {
        //药品搜索，相关药品列表
        const val RELATED_DRUG = 1510010

        // 服药提醒-首页，领取优惠券入口
        const val HOME_COLLECT_LIST = 1510210

        /**
         * This value differs from Other.SERVER_FORMULA_SECOND_LIST (1920014), so the two codes
         * can't be used in place of each other.
         */
        const val FORMULA_SECONDE_LIST = 1510110
    }

    /**
     * These are source codes for the live module's home page, its lists and the studio screens.
     */
    object Live {
        //直播首页运营位 tabType
        const val HOME = 1210510

        //直播首页-直播间列表运营位 branchId
        const val HOME_BANNER = 1210511

        //直播首页-直播中直播 banner tabType
        const val HOME_TOP = 1210512

        //直播详情
        const val TODAY_LIVE_LIST = 1210410

        //创办工作室-工作室首页
        const val CREATE_LIVE = 1210110

        //直播首页-全部直播间列表 tablType
        const val ALL_STUDIO_LIST = 1210011
    }

    /**
     * These are source codes for in-app H5 jumps, plus a range check for international meeting
     * codes.
     */
    object H5 {
        //工作站内跳转
        const val H5_STATION_IN_JUMP = 1610110

        //工作站内跳转文章
        const val H5_STATION_IN_JUMP_ARTICLE = 1610810

        //天天过大年金蛋&红包，打开触发箱子
        const val H5_24_HOT_LIST = 1610210

        //天天过大年，触发红包
        const val H5_YIMI_OFF = 1610510

        //天天过大年，第二三期的发现接口
        const val H5_TOURCH = 1610310

        //天天过大年，打开医生新手福利tab处
        const val H5_NEWER_GIFT = 1610410

        //天天过大年，4期的分享三张海报
        const val H5_819 = 1610610

        //肿瘤页面
        const val H5_TUMOR_PAGE = 1610710

        //自定义一，国际会议H5跳转
        private const val INTERNATIONAL_MEETING_FIRST = 1611010

        //自定义二，国际会议H5跳转
        private const val INTERNATIONAL_MEETING_SECOND = 1611011

        //自定义三，国际会议H5跳转
        private const val INTERNATIONAL_MEETING_THIRD = 1611012

        //自定义四，国际会议H5跳转
        private const val INTERNATIONAL_MEETING_FOURTH = 1611013

        /**
         * 是否是国际会议H5跳转，fromId 范围 1611010 - 1611099
         */
        @JvmStatic
        fun isFromInternationalMeeting(fromId: Int?): Boolean {
            // The range is inclusive at both ends and spans 90 codes. It covers the four private
            // meeting constants and every other value up to 1611099, so 1611013 gives true and
            // 1611100 gives false.
            val internationalMeetingRange = 1611010..1611099
            // The null test comes first, which lets Kotlin smart-cast fromId to Int for the range
            // check. A null fromId gives false.
            return fromId != null && fromId in internationalMeetingRange
        }

        /**
         * 1610010 lies outside the international meeting range, so isFromInternationalMeeting
         * returns false for this code.
         */
        const val BUSSINESS_ZONE = 1610010

    }

    /**
     * These are source codes for the search landing page, the tabs of the combined results, studio
     * search and column search.
     */
    object Search {

        //搜索落地页 segmentId
        const val SEARCH_SCAN_RECORD = 1810010

        //搜索落地页浏览记录以及热门搜索 cell
        const val SEARCH_HOT_WORD_LIST = 1810011

        //搜索落地页浏览记录以及热门搜索 cell
        const val SEARCH_RECENT_HOT_ALL = 1810012

        //综合搜索落地页 segmentId
        const val SEARCH_RESULT_ALL = 1810110

        // 综合搜索页面-资讯文章页面
        const val SEARCH_RESULT_ARTICLE = 1810111

        // 综合搜索页面- 指南页面
        const val SEARCH_RESULT_GUIDE = 1810112

        // 综合搜索页面- 药品页面
        const val SEARCH_RESULT_DRUG = 1810113

        // 综合搜索页面- 课程页面
        const val SEARCH_RESULT_COURSE = 1810114

        // 综合搜索页面- 直播页面
        const val SEARCH_RESULT_LIVE = 1810115

        // 综合搜索页面- 处方页面
        const val SEARCH_RESULT_FORMULA = 1810116

        // 综合搜索页面- 视频页面
        const val SEARCH_RESULT_VIDEO = 1810117

        // 综合搜索页面- 用户页面
        const val SEARCH_RESULT_USER = 1810118

        // 综合搜索页面- 专栏页面
        const val SEARCH_RESULT_COLUMN = 1810119

        // 综合搜索落地页-药品整合
        const val SEARCH_RESULT_DRUG_ALL = 1810120

        // 综合搜索落地页-药品专区进入
        const val SEARCH_RESULT_DRUG_ZONE = 1810121

        // 综合搜索落地页-药品说明书进入
        const val SEARCH_RESULT_DRUG_INSTRUCTION = 1810122

        //工作室搜索
        const val STUDIO_SEARCH = 1810210

        // 专栏搜索
        const val COLUMN_SEARCH = 1810310

        // 专栏搜索结果
        const val COLUMN_SEARCH_RESULT = 1810311
    }

    /**
     * These are source codes for the personal area: messages, favourites, history, cache, coupons,
     * sign-in and the mall.
     */
    object My {
        //消息中心沟通互动
        const val MESSAGE_INTERACTION = 1710010

        //消息中心邮局
        const val MESSAGE_MAIL = 1710011

        //消息中心系统通知
        const val MESSAGE_SYSTEM = 1710012

        //我的历史浏览搜索
        const val COLLECT_SEARCH = 1710210

        //我的课程收藏和资讯收藏，收藏列表点击 cell
        const val COLLECT_ARTICLE = 1710110

        //我的课程收藏和资讯收藏，收藏列表点击 cell
        const val COLLECT_COURSE = 1710111

        //更多课程收藏列表跳转，点击加载更多
        const val COLLECT_SEARCH_MORE_ARTICLE_LIST = 1710410

        //更多课程收藏列表跳转，点击加载更多
        const val COLLECT_SEARCH_MORE_COURSE_LIST = 1710310

        //我的课程浏览历史
        const val HISTORY_ARTICLE = 1710510

        //我的课程浏览历史
        const val HISTORY_COURSE = 1710511

        //我的课程浏览历史
        const val HISTORY_LIVE = 1710512

        //我的缓存列表
        const val COMPLETED_CACHE = 1710710

        //优惠券领取后选择跳转课程列表
        const val COUPON_APPLICABLE_COURSE = 1710610

        //签到弹窗中点击任务或者“更多任务“
        const val SIGN_AND_TASK = 1710911

        //签到弹窗中点击“立即查看”
        const val SIGN_SUCCESS_DIALOG_24_HOT_LIST = 1710910

        //我的功能运营位
        const val MY_BANNER = 1711110

        //一密商城
        const val YIMI_MALL = 1711010
    }

    //社区模块 tagId
    object UGC {

        //专辑列表 subject 跳转标签列表
        const val SUBJECT_TAG_LIST = 2010110

        //专辑列表 subject 跳转创作者中心
        const val CREATOR_CENTER = 2010010

        //视频合辑
        const val VIDEO_AGGREGATION = 2010210

    }

    object Ksbd {

        //课程详情
        const val CLASS_DETAIL = 2210010

        //功能详情
        const val FUNCTION_DETAIL = 2210110

        //首页课程 tab
        const val HOME_COURSE_TAB = 2210210
    }


    object Login {

    }

    /**
     * These are source codes for entries that come from outside a normal in-app tap: server-side
     * links, push, SMS, the mini program, the splash screen, public accounts and small-window
     * play.
     */
    object Other {

        /**
         * h5服务端跳转链接
         * 1.来自h5的嵌套h5（比如文章支链）用这个
         */
        const val SERVER_RELATIVE = 1920010

        //服务端其他跳转（小程序回流，分享等） deep_link
        const val SERVER_SHARE = 1920011

        // 文章相关(自动推荐)
        const val SERVER_ARTICLE_RELATIVE_AUTO = 1920012

        // 文章相关(热门推荐)
        const val SERVER_ARTICLE_RELATIVE_HOT = 1920013

        // 处方二级列表
        const val SERVER_FORMULA_SECOND_LIST = 1920014

        // 推送唤醒 deep_link
        const val PUSH = 1910010

        // 短信唤醒 deep_link
        const val SMS = 1910011

        // 小程序
        const val MINIPROGRAM = 1910012

        // 神策自带的 deepLink 处理 入参处理的，针对特别的处理一下
        const val SENSOR_DEEP_LINK = 1910013

        //启动页
        const val SPLASH = 1910014

        //长期运营入口，服务端配置的 push，期望用于 socket 启动提醒
        const val SOCKET_START_REMIND = 1910015

        //微信公众号
        const val WECHAT_PUBLIC = 1910016

        //小窗播放
        const val SMALL_WINDOW_PLAY = 1930210

        const val IOS_COPY = 1930010

    }
}
