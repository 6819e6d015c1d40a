/*
 * Reports the outcome of a recommendation-click upload to the log. A failure is also passed on to
 * the base ApiCallback handling, but a success only logs.
 */
package app.recommend

import app.device.ApiResponse
import app.presenter.ApiCallback

import cn.org.dalrifen.solterex.utils.LogUtils

class ClickReportCallback : ApiCallback<ApiResponse>(ApiCallback.FLAG_NONE) {

    override fun onFailure(msg: String, responseCode: Int) {
        LogUtils.log("上报点击相关推荐失败：$msg")
        super.onFailure(msg, responseCode)
    }

    override fun onSuccess(resp: ApiResponse) {
        LogUtils.log("上报点击相关推荐成功")
    }
}
