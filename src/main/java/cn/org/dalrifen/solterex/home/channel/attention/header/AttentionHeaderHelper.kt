/*
 * Sends follow and unfollow requests for recommended columns, and opens either their routes or the
 * reading page. A click goes to typeTwoPresenter for columns whose type is 2, and to
 * followPresenter otherwise. Each presenter's callback sets the column's isLoadingAttention flag
 * and calls notifyItem so the row can redraw its loading state. On success, the column's attention
 * state is updated before the row is redrawn, and the same presenter's sendIfNeed is called with
 * the new status.
 */
package cn.org.dalrifen.solterex.home.channel.attention.header

import app.agreement.LoginChecker
import app.column.ColumnBean
import app.base.BaseView
import app.route.Router
import cn.org.dalrifen.solterex.utils.BaseRequestPresenter
import cn.org.dalrifen.solterex.utils.FocusListPresenter
import cn.org.dalrifen.solterex.utils.FocusRequestHelper
import cn.org.dalrifen.solterex.view.activity.ColumnReadingActivity

class AttentionHeaderHelper(view: BaseView, notifyItem: (ColumnBean) -> Unit) {

    private var followPresenter: FocusListPresenter<ColumnBean>? =
        FocusListPresenter(
            view,
            "关注频道推荐关注",
            object : BaseRequestPresenter.RequestCallback<ColumnBean> {
                override fun onStart(data: ColumnBean) {
                    updateItem(data, true)
                }

                override fun onError(data: ColumnBean) {
                    updateItem(data, false)
                }

                override fun onSuccess(data: ColumnBean, attentionStatus: Int) {
                    data.setAttention(attentionStatus)
                    updateItem(data, false)
                    // The property is read when the callback fires, by which time the initializer
                    // has assigned it.
                    followPresenter?.sendIfNeed(data.columnId, attentionStatus, true)
                }

                private fun updateItem(column: ColumnBean, isLoading: Boolean) {
                    column.isLoadingAttention = isLoading
                    notifyItem(column)
                }
            }
        )

    private var typeTwoPresenter: FocusRequestHelper<ColumnBean>? =
        FocusRequestHelper(
            view,
            object : BaseRequestPresenter.RequestCallback<ColumnBean> {
                override fun onStart(data: ColumnBean) {
                    updateItem(data, true)
                }

                override fun onError(data: ColumnBean) {
                    updateItem(data, false)
                }

                override fun onSuccess(data: ColumnBean, attentionStatus: Int) {
                    data.setAttention(attentionStatus)
                    updateItem(data, false)
                    typeTwoPresenter?.sendIfNeed(data.columnId, attentionStatus, true)
                }

                private fun updateItem(column: ColumnBean, isLoading: Boolean) {
                    column.isLoadingAttention = isLoading
                    notifyItem(column)
                }
            }
        )


    fun openColumnRouter(rtd: ColumnBean) {
        Router.open(rtd.routerUrl)
    }

    fun onAttentionClicked(rtd: ColumnBean) {
        // Clicks are ignored while a request for this column is in flight, so repeated taps cannot
        // send overlapping requests. The target status is the opposite of isAttention: 1 to
        // follow, 0 to unfollow.
        if (LoginChecker.checkLogin() && !rtd.isLoadingAttention) {
            val shouldAttention = !rtd.isAttention
            if (rtd.type == 2) {
                typeTwoPresenter?.requestWithCheck(rtd.columnId, if (shouldAttention) 1 else 0, rtd)
            } else {
                followPresenter?.requestWithCheck(rtd.columnId, if (shouldAttention) 1 else 0, rtd)
            }
        }
    }

    fun openReadingPage() {
        ColumnReadingActivity.start()
    }
}
