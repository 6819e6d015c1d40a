/*
 * Reports business errors as a single analytics event made of a numeric type, an optional numeric
 * code and optional text. Error codes are numbered across all types, from 1 to 4, so each code
 * value differs even between types.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.engine.AppEngine

object ErrorAnalytics {

    /**
     * 错误类型
     */
    //七牛
    const val ERROR_TYPE_QINIU = 1

    //socket
    const val ERROR_TYPE_SOCKET = 2

    //文章
    const val ERROR_TYPE_ARTICLE = 3
    //代理异常
    const val ERROR_TYPE_NET_PROXY = 4

    //播放组件
    const val ERROR_TYPE_PLUGIN = 5
    //腾讯云
    const val ERROR_TYPE_TX_PLAYER = 6

    //socket 代码
    const val ERROR_CODE_SOCKET_CONNECT = 1

    //文章 代码
    const val ERROR_CODE_ARTICLE_RENDER_PROCESS_CRASH = 2
    //系统回收
    const val ERROR_CODE_ARTICLE_RENDER_PROCESS_SYSTEM_KILL = 3

    const val ERROR_CODE_TX_LICENCE_LOADED_FAIL = 4

    @JvmStatic
    fun bussinessError(errorType: Int, errorCode: Int? = null, errorInfo: String? = null) {
        //封装属性
        val property = hashMapOf<String, Any?>()

        // Resource strings come from the application context that AppEngine provides, so unlike
        // DrugAnalytics no Context parameter is needed.
        val resource = AppEngine.getInstance().applicationContext.resources
        //错误类型
        property[resource.getString(R.string.v2_businessErrorType)] = errorType
        //错误代码
        if (errorCode != null)
            property[resource.getString(R.string.v2_businessErrorCode)] = errorCode
        //错误信息
        if (errorInfo != null)
            property[resource.getString(R.string.v2_businessErrorInfo)] = errorInfo

        AnalyticsManager.trackObj(resource.getString(R.string.v2_ysz_businessError), property)
    }
}
