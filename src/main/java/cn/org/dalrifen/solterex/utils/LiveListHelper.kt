/*
 * Sends a live sign-up request for a subject through the view's autoCompose and handles the
 * outcome in a FlagCallbackWrapper built with the position and view. On success it shows the order
 * success dialog for the schedule, credits points from the response, then runs the caller's
 * success callback. On error the wrapper's own handling runs before the caller's fail callback.
 */
package cn.org.dalrifen.solterex.utils

import cn.org.dalrifen.solterex.engine.bean.PointsResultBean
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.SubjectSignupBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper

object LiveListHelper {

    fun liveSignUp(view: IBaseView?, subjectId: Long, position: Int, scheduleId: Long, success: (() -> Unit)?, fail: ((String, Int) -> Unit)?) {
        // Without a view nothing is sent and neither callback runs.
        if (view == null) {
            return
        }

        val body = SubjectSignupBody(subjectId, true)
        view.autoCompose(ApiManager.getInstance().ktServiceV2.liveSignup(body)).subscribe(
                object : FlagCallbackWrapper<Result<PointsResultBean>>(position, view) {
                    override fun onSuccess(result: Result<PointsResultBean>) {
                        DialogManager.showOrderSuccess(view.myContext, scheduleId)

                        // Points are credited only when the response has a body; the dialog and
                        // the success callback run either way.
                        result.body?.let {
                            UserUtils.completeMissionGetYimi(it.points, 14, 14)
                        }

                        success?.invoke()
                    }

                    override fun onError(message: String, flag: Int) {
                        super.onError(message, flag)
                        fail?.invoke(message, flag)
                    }
                })
    }

}
