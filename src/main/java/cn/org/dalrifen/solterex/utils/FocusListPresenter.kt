/*
 * Sends a focus request for one item through BaseRequestPresenter and handles the reply. The
 * request body carries the id hash and type id passed in plus the from value fixed at
 * construction. A reply that awards points credits them and shows no toast; otherwise a toast
 * reports the outcome. sendIfNeed posts a FocusEvent3 on the default EventBus.
 */
package cn.org.dalrifen.solterex.utils

import org.greenrobot.eventbus.EventBus
import api.ApiClient
import app.base.BaseView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ugc.mine.FocusBean
import event.FocusEvent3
import io.reactivex.Observable
import app.network.body.FocusColumnBody
import app.device.ApiResponse2

open class FocusListPresenter<T> : BaseRequestPresenter<T, FocusBean> {

    val from: String

    /**
     * 构造函数
     * @param view 视图
     * @param from 来源
     * @param callback 请求回调
     */
    constructor(view: BaseView,  from: String, callback: BaseRequestPresenter.RequestCallback<T>?) : super(view, callback){
        this.from = from
    }

    override fun getTitle(): String? {
        return AppTextUtils.getStringById(R.string.toast_focus_title)
    }

    override fun getMessage(): String? {
        return AppTextUtils.getStringById(R.string.toast_focus_message)
    }

    /**
     * The id hash and type id come from the caller, and from is appended unchanged to every
     * request made by this instance.
     */
    override fun createObservable(idHash: Int, typeId: Long): Observable<ApiResponse2<FocusBean>> {
        return ApiClient.getInstance().getContentService().focusArticleTopic(FocusColumnBody(idHash, typeId, from))
    }

    override fun onResultReceived(requestCode: Int, result: ApiResponse2<FocusBean>) {
        //更新本地积分
        val points = result.body?.points ?: 0
        // A missing body or points value counts as 0; e.g. 5 points calls addPoints(5, 22) and
        // returns, so that reply shows no toast.
        if (points > 0) {
            UserSessionHelper.addPoints(points, 22)
            return
        }
        // Reached only when no points were awarded; requestCode 0 picks the cancel text, any other
        // value the success text.
        ToastUtils.show(
            view.hostContext(), getToastTextRes(requestCode != 0)
        )
    }

    open fun getToastTextRes(followed: Boolean): Int {
        return if (followed) R.string.toast_focus_success else R.string.toast_focus_cancel
    }

    override fun sendIfNeed(id: Long, requestCode: Int, force: Boolean) {
        // Unless force is set, nothing is posted when the stored requestCode is -1 or lower or
        // already equals the new one; e.g. stored 1 and new 1 skips, stored 0 and new 1 posts.
        if (!force && (this.requestCode <= -1 || this.requestCode == requestCode)) return
        EventBus.getDefault().post(FocusEvent3(identityHash, id, requestCode))
    }
}
