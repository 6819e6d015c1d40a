/*
 * Sends a follow or unfollow request for an id and turns the reply into a status code: code 1 asks
 * to follow in the request body, and the server's focusStatus replaces the requested code when
 * present. Code 0 toasts the cancel text and any other code the follow text. A FocusEvent is
 * posted when the request failed or the resolved code differs from requestCode.
 */
package cn.org.dalrifen.solterex.utils

import api.ApiClient
import app.device.ApiResponse2
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.body.UgcFocusBody
import cn.org.dalrifen.solterex.ugc.mine.FocusBean
import event.FocusEvent
import org.greenrobot.eventbus.EventBus
import app.base.BaseView
import io.reactivex.Observable

/**
 * 关注请求的封装
 */
class FocusRequestHelper<T>(
    view: BaseView,
    callback: BaseRequestPresenter.RequestCallback<T>?
) : BaseRequestPresenter<T, FocusBean>(view, callback) {

    override fun createObservable(code: Int, id: Long): Observable<ApiResponse2<FocusBean>> {
        return ApiClient.getInstance().getContentService().saveTopicFocus(
            UgcFocusBody(id, code == 1)
        )
    }

    override fun mapResultCode(code: Int, result: ApiResponse2<FocusBean>): Int {
        return result.body?.focusStatus ?: code
    }

    override fun onResultReceived(code: Int, result: ApiResponse2<FocusBean>) {
        val stringId = if (code == 0) R.string.focus_cancel_desc else R.string.focus_desc
        ToastUtils.showResToastAt(view.hostContext(), stringId)
    }

    override fun sendIfNeed(id: Long, code: Int, isError: Boolean) {
        // For example, requestCode 1 with code 0 posts an event, while requestCode -1 posts only
        // on error.
        if (isError || requestCode > -1 && requestCode != code) {
            EventBus.getDefault().post(
                FocusEvent(
                    identityHash, id, code
                )
            )
        }
    }
}
