/*
 * Reports an audit-info analytics event and sends video page-view requests. dismiss arms the
 * reporter and queries the tracker. The next show then sends one event built from the video detail
 * and disarms it. So each dismiss allows at most one event, and show before any dismiss sends
 * nothing. The companion functions fire requests on the io scheduler whose success results are
 * ignored.
 */
package cn.org.dalrifen.solterex.ugc.video

import io.reactivex.schedulers.Schedulers
import analytics.EventTracker
import api.ApiClient
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ugc.video.detail.AddUgcVideoPvBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailData
import cn.org.dalrifen.solterex.utils.AppTextUtils
import app.device.ApiResponse

class UgcVideoAuditInfo {
    /**
     * Set by dismiss and cleared by showAuditInfo; it starts false.
     */
    private var pendingInfo = false

    @Suppress("SpellCheckingInspection")
    private val tag = AppTextUtils.getStringById(R.string.event_audit_info)
    fun show(data:UgcVideoDetailData) {
        showAuditInfo(data)
    }

    private fun showAuditInfo(data: UgcVideoDetailData) {
        if (!pendingInfo) {
            return
        }
        pendingInfo = false
        // Each tag becomes its name; a null tag list puts a null value into the event properties.
        val contentTag = data.contentTagList?.map { tag ->
            tag.tagName
        } ?: null
        // Render type is sent as 1 when screenType is true, else 0.
        EventTracker.forwardEventWithProps(
            tag, mapOf(
                AppTextUtils.getStringById(R.string.event_params_audit_status) to data.ugcAuditStatus,
                AppTextUtils.getStringById(R.string.event_params_user_id) to data.uid,
                AppTextUtils.getStringById(R.string.event_params_content_tag) to contentTag,
                AppTextUtils.getStringById(R.string.event_params_render_type) to if (data.screenType) 1 else 0,
                AppTextUtils.getStringById(R.string.event_params_tag_name) to data.subjectTagName,
                AppTextUtils.getStringById(R.string.event_params_top_tag_id) to data.id,
                AppTextUtils.getStringById(R.string.event_params_top_type) to data.title
            )
        )
    }

    fun dismiss() {
        // Returns early while already armed, so queryValue runs once per arming.
        if (pendingInfo) {
            return
        }
        pendingInfo = true
        EventTracker.queryValue(tag)
    }

    companion object {
        /**
         * Subscribes on the io scheduler with no observeOn; AddPvCallback discards a successful
         * response.
         */
        fun submitPv(body: AddUgcVideoPvBody) {
            ApiClient.getInstance().getContentService().addUgcVideoPv(body)
                .subscribeOn(Schedulers.io())
                .subscribe(AddPvCallback())
        }

        @Suppress("SpellCheckingInspection")
        fun submitPvBatch(body: AddUgcVideoPvBody) {
            // Same body and threading as submitPv, but it calls completeUgcVideoAdd.
            ApiClient.getInstance().getContentService().completeUgcVideoAdd(body)
                .subscribeOn(Schedulers.io())
                .subscribe(SubmitPvCallback())
        }
    }

    private class SubmitPvCallback : ApiCallback<ApiResponse>(0) {
        override fun onSuccess(t: ApiResponse) {
            // 结果无需处理
        }
    }

    private class AddPvCallback : ApiCallback<ApiResponse>(0) {
        override fun onSuccess(t: ApiResponse) {
            // 结果无需处理
        }
    }
}
