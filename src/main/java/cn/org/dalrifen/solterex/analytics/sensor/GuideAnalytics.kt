package cn.org.dalrifen.solterex.analytics.sensor

import android.content.Context
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager

object GuideAnalytics {

    //事件功能：v1_ysz_searchguideDetail 点击指南
    //  v1_guideId	Number	2639	指南id
    //  v1_guideName	String	"女性身高是男性的百分之多少"	指南名称
    //  v1_guideSearchDetail	String	"女性 身高"	指南搜索的具体内容
    //  v1_guideSearchMethod	Number	（1、历史，2、热门，3、主动输入，4、点击相关搜索，5、token进入，）	搜索方式，一共分为五种点击进入方式
    fun find(context: Context?, guideId: Long, name: String, content: String, searchMethod: Int) {
        // With a null context nothing is sent; the event keys come from string resources, so no
        // resources means no event.
        context?.resources?.let { resources ->
            val maps: HashMap<String, Any> = HashMap()
            maps[resources.getString(R.string.v1_guideId)] = guideId
            maps[resources.getString(R.string.v1_guideName)] = name
            maps[resources.getString(R.string.v1_guideSearchDetail)] = content
            // searchMethod is 1 history, 2 hot, 3 typed input, 4 related search, 5 token entry;
            // other values are sent as they are.
            maps[resources.getString(R.string.v1_guideSearchMethod)] = searchMethod
            AnalyticsManager.trackObj(resources.getString(R.string.v1_ysz_searchguideDetail), maps)
        }
    }

    //v1_ysz_operatingGuide 指南操作
    //v1_guideId	Number	2639	指南id
    //v1_guideName	String	"女性身高是男性的百分之多少"	指南名称
    //v1_operationDetails	Number	（1、收藏，2、问小艺，3、评论，4、参与讨论，5、ppt下载，6、论文下载，）	操作的具体内容
    fun guideOperate(context: Context?, guideId: Long, guideName: String?, operationDetails: Int) {
        context?.resources?.let { resources ->
            val maps: HashMap<String, Any> = HashMap()
            maps[resources.getString(R.string.v1_guideId)] = guideId
            // A null name is sent as an empty string because the map takes non-null values.
            maps[resources.getString(R.string.v1_guideName)] = guideName ?: ""
            maps[resources.getString(R.string.v1_operationDetails)] = operationDetails
            AnalyticsManager.trackObj(resources.getString(R.string.v1_ysz_operatingGuide), maps)
        }
    }

    //指南浏览数据的埋点事件
    //v1_ysz_viewguideDetail 指南浏览
    //v1_guideId	Number	2639	指南id
    //v1_guideName	String	"女性身高是男性的百分之多少"	指南名称
    //v1_placeSource	Number	1	指南数据来源，固定为 1
    //v2_sourceLocation	Number	11	指南列表中的位置
    //v1_isEnglish	Boolean	false	是否为含有英文的指南
    //v1_viewDuration	Number	12364	时长
    fun guideScan(context: Context?, guideId: Long, guideName: String?, sourceLocation: Int, isEnglish: Boolean) {
        // Ends a duration event that must already have been started under the same event name; the
        // view duration is added by the timer rather than by this map.
        context?.resources?.let { resources ->
            val maps: HashMap<String, Any> = HashMap()
            maps[resources.getString(R.string.v1_guideId)] = guideId
            maps[resources.getString(R.string.v1_guideName)] = guideName ?: ""
            // The place source is always 1 for guide views.
            maps[resources.getString(R.string.v1_placeSource)] = 1
            maps[resources.getString(R.string.v2_sourceLocation)] = sourceLocation
            maps[resources.getString(R.string.v1_isEnglish)] = isEnglish
            AnalyticsManager.trackDurationEndFromMap(resources.getString(R.string.v1_ysz_viewguideDetail), maps)
        }
    }

    //v1_ysz_viewGuideTopic 指南专题浏览
    //v1_guideTopicId	Number	1	指南专题id
    //v1_guideTopicTitle	String	"阳性症状与抑郁症有关吗？"	指南专题名称
    //v1_viewDuration	Number	12364	时长
    fun guideTopicScan(context: Context?, guideTopicId: Long, guideTopicTitle: String?) {
        context?.resources?.let { resources ->
            val maps: HashMap<String, Any> = HashMap()
            maps[resources.getString(R.string.v1_guideTopicId)] = guideTopicId
            maps[resources.getString(R.string.v1_guideTopicTitle)] = guideTopicTitle ?: ""
            // Like guideScan, this closes a timer started elsewhere under the same event name.
            AnalyticsManager.trackDurationEndFromMap(resources.getString(R.string.v1_ysz_viewGuideTopic), maps)
        }
    }

    //v1_ysz_guideShare 指南分享
    //v1_guideId	Number	2639	指南id
    //v1_guideName	String	"女性身高是男性的百分之多少"	指南名称
    //v1_guideShareMode	Number	（1、复制链接，2、微信，3、朋友圈，4、qq，5、扫描分享二维码，6、保存图片）	指南分享的具体方式
    fun share(context: Context?, guideId: Long, guideName: String?, shareMode: Int) {
        context?.resources?.let { resources ->
            val maps: HashMap<String, Any> = HashMap()
            maps[resources.getString(R.string.v1_guideId)] = guideId
            maps[resources.getString(R.string.v1_guideName)] = guideName ?: ""
            maps[resources.getString(R.string.v1_guideShareMode)] = shareMode
            AnalyticsManager.trackObj(resources.getString(R.string.v1_ysz_guideShare), maps)
        }
    }
}
