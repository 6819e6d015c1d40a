/*
 * Runs the UGC follow action on top of BaseFocus. It builds the follow request, reads the
 * resulting status from the server reply, toasts the outcome and broadcasts the change over
 * EventBus.
 */
package cn.org.dalrifen.solterex.utils

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.net.event.UgcFocusChangeEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.UgcFocusBody
import cn.org.dalrifen.solterex.ugc.mine.FocusBean
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * 执行UGC关注动作
 */
class UgcFocus<T>(view: IBaseView, callback: BaseFocus.ICallback<T>?) :
    BaseFocus<T, FocusBean>(view, callback) {


    override fun mapFocus(status: Int, result: Result<FocusBean>): Int {
        // The server's focusStatus wins. When it is null, the requested status is kept.
        val new = result.body.focusStatus
        return new ?: status
    }

    override fun onAfterSuccess(status: Int, result: Result<FocusBean>) {
        ToastHelper.show(
            getView().myContext,
            if (status != 0) R.string.attention_success else R.string.cancel_attention_studio_prompt
        )
    }

    override fun getObservable(status: Int, fId: Long): Observable<Result<FocusBean>> {
        // Only status 1 is sent as true; any other value, such as 0, is sent as false.
        return ApiManager.getInstance().ktServiceV2.ugcFocus(UgcFocusBody(fId, status == 1))
    }

    override fun sendIfNeed(fId: Long, status: Int, must: Boolean) {
        // 如果两者相等，那么除非必须刷新，否则不刷新
        if (!must && (originalFocus < 0 || originalFocus == status)) return
        EventBus.getDefault().post(UgcFocusChangeEvent(senderId,fId,status))
    }
}
