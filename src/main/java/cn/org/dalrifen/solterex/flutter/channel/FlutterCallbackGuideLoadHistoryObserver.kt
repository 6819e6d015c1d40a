/*
 * Turns emitted guide history into GuideBean entries and answers the Flutter call with them as
 * JSON wrapped in GuideBrowseListBean. onNext sends the filled list; onError replies with an empty
 * list through success, not error, so Flutter receives a list in both cases.
 */
package cn.org.dalrifen.solterex.flutter.channel

import cn.org.dalrifen.solterex.engine.bean.database.GuideBrowseHistoryBean
import cn.org.dalrifen.solterex.flutter.page.guide.GuideBean
import cn.org.dalrifen.solterex.flutter.page.guide.GuideBrowseListBean
import cn.org.dalrifen.solterex.network.base.ListData
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.utils.JsonUtil

import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * <p>Description:  处理指南浏览历史数据，传递给flutter侧显示 <BR>
 */
internal class FlutterCallbackGuideLoadHistoryObserver(
    private val result: MethodChannel.Result
) : Observer<Result<ListData<GuideBrowseHistoryBean>>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(executeResult: Result<ListData<GuideBrowseHistoryBean>>) {
        val retList = ArrayList<GuideBean>()

        // A null list yields an empty reply; missing guide data falls back to authors "暂无",
        // publishDate 0, empty linkUrl, jumpOut false and type 0.
        executeResult.body.list?.forEach {historyItem->
            val scanExtraGuide = historyItem.scanExtraGuide
            val contentTitle = historyItem.contentTitle
            val contentId = historyItem.contentId
            val authors = scanExtraGuide?.authors ?: "暂无"
            val publishDate = scanExtraGuide?.publishDate ?: 0L
            val linkUrl = scanExtraGuide?.linkUrl ?: ""
            // jumpOut is true only for the value 1; 0, 2 or absent guide data give false.
            val jumpOut = scanExtraGuide?.jumpOut == 1
            val type = scanExtraGuide?.type ?: 0
            val isSelected = historyItem.isSelected
            retList.add(GuideBean(contentTitle,contentId,authors,publishDate,linkUrl,jumpOut,type,isSelected))
        }
        result.success(JsonUtil.object2Json(GuideBrowseListBean(retList)))
    }

    override fun onError(e: Throwable) {
        result.success(JsonUtil.object2Json(GuideBrowseListBean(mutableListOf())))
    }
    override fun onComplete() {}
}
