/*
 * Returns device parameters to H5 synchronously by serializing a newly built DeviceInfo to JSON on
 * every call; the stored page reference is not used for this.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import android.webkit.JavascriptInterface
import app.callback.ShareWebView
import app.device.DeviceInfo
import cn.org.dalrifen.solterex.utils.JsonUtils
import java.lang.ref.WeakReference

/**
 * 设备能力桥接
 *
 */
class DeviceJsModule(h5Page: ShareWebView) {
    val h5PageRef = WeakReference(h5Page)

    /**
     * 获取设备参数，同步方式
     */
    @JavascriptInterface
    fun getDeviceParam(args: Any): String? {
        val deviceParamBean = DeviceInfo()
        return JsonUtils.toJson(deviceParamBean)
    }

}
