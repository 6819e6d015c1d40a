/*
 * Supplies the column-specific parts of a BaseFocus subscribe action: the confirmation strings for
 * unsubscribing, the focusColumn request tagged with its from source, the success feedback, and
 * the change event posted on the EventBus.
 */
package cn.org.dalrifen.solterex.utils

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.FocusColumnBody
import cn.org.dalrifen.solterex.ugc.mine.FocusBean
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class SyncColumnFocus<T>(view: IBaseView, private val from: String, iCallback: ICallback<T>?) :
    BaseFocus<T, FocusBean>(view, iCallback) {
    override fun getDialogTitle(): String? {
        return StringUtil.getString(R.string.column_unsubscribe)
    }

    override fun onAfterSuccess(focus: Int, result: Result<FocusBean>) {
        val points = result.body?.points ?: 0
        // A positive points reward goes to the mission helper instead of a toast; a missing body
        // counts as zero points.
        if (points > 0){
            UserUtils.completeMissionGetYimi(points, 22)
        } else {
            ToastHelper.show(
                getView().myContext,
                if (focus != 0) R.string.column_subscribe_success else R.string.column_canceled_subscribe
            )
        }
    }

    override fun getObservable(focus: Int, columnId: Long): Observable<Result<FocusBean>> {
        return ApiManager.getInstance().ktServiceV2.focusColumn(FocusColumnBody(focus, columnId, from))
    }

    override fun getDialogMessage(): String? {
        return StringUtil.getString(R.string.column_confirm_unsubscribe)
    }

    override fun sendIfNeed(columnId: Long, focus: Int, force: Boolean) {
        // && binds tighter than ||, so force always posts the event; otherwise it goes out only
        // when the inherited originalFocus is set (above -1) and differs from the new value.
        if (force || originalFocus > -1 && originalFocus != focus) {
            EventBus.getDefault().post(
                ColumnFocusChangeEvent(
                    senderId,
                    columnId,
                    focus
                )
            )
        }
    }
}
