/*
 * Reports video page views and completions to the server as fire-and-forget calls on the io
 * scheduler. It also times a watch session as an analytics duration event. startWatch opens the
 * event and reportWatchTime closes it with the video's attributes. The isTracking flag turns
 * repeated starts, or an end with no open start, into no-ops.
 */
package cn.org.dalrifen.solterex.ugc.video

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.ugc.video.detail.AddUgcVideoPvBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailData
import cn.org.dalrifen.solterex.utils.StringUtil
import io.reactivex.schedulers.Schedulers

class UgcVideoStatistics {
    companion object {
        fun addPv(body: AddUgcVideoPvBody) {
            ApiManager.getInstance().ktServiceV2
                .addUgcVideoPv(body)
                .subscribeOn(Schedulers.io())
                .subscribe(object : FlagCallbackWrapper<BaseResult>(0) {
                    // The success callback is empty, so the result of the call is not used.
                    override fun onSuccess(t: BaseResult) {

                    }
                })
        }

        fun addComplete(body: AddUgcVideoPvBody) {
            ApiManager.getInstance().ktServiceV2
                .addUgcVideoComplete(body)
                .subscribeOn(Schedulers.io())
                .subscribe(object : FlagCallbackWrapper<BaseResult>(0) {
                    override fun onSuccess(t: BaseResult) {

                    }
                })
        }
    }

    /**
     * This is true between startWatch and the next trackWatchEnd, which keeps start and end events
     * paired.
     */
    private var isTracking = false

    private val durationEventName = StringUtil.getString(R.string.v1_ysz_lookUgcVideoServer)

    private fun trackWatchEnd(data: UgcVideoDetailData) {
        if (!isTracking) {
            return
        }
        isTracking = false
        // screenType is sent as 1 or 0, and the tag list is sent as tag names, or null when the
        // video has no tag list.
        AnalyticsManager.trackDurationEndFromMap(
            durationEventName, mapOf(
                StringUtil.getString(R.string.v1_ugcAuditStatus) to data.ugcAuditStatus,
                StringUtil.getString(R.string.v1_ugcAuthorUid) to data.uid,
                StringUtil.getString(R.string.v1_ugcContentTagList) to data.contentTagList?.map { x -> x.tagName },
                StringUtil.getString(R.string.v1_ugcScreenType) to if (data.screenType) 1 else 0,
                StringUtil.getString(R.string.v1_ugcSubjectTagName) to data.subjectTagName,
                StringUtil.getString(R.string.v1_ugcVideoId) to data.id,
                StringUtil.getString(R.string.v1_ugcVideoTitle) to data.title
            )
        )
    }

    fun startWatch() {
        if (isTracking) {
            return
        }
        isTracking = true
        AnalyticsManager.trackDurationStart(durationEventName)
    }

    /**
     * This sends nothing unless startWatch has opened a session since the last report.
     */
    fun reportWatchTime(data: UgcVideoDetailData) {
        trackWatchEnd(data)
    }
}
