/*
 * Wraps DWebView.callHandler so that native code can push events and results into the page's
 * JavaScript handlers. Each wrapper first asks the page, through runHandlerIfPresent, whether the
 * named handler exists, and only then calls it with its arguments packed into an array. When the
 * handler is absent, runHandler just logs a warning, while wrappers that take noFunctionCallBack
 * let the caller react instead. A few wrappers also pass a callback that receives the value the
 * page returns.
 */
package webview.bridge

import app.config.HostConfig
import cn.org.dalrifen.solterex.utils.LogUtils
import event.EventRecord
import wendu.dsbridge.DWebView

/**
 * 判断js方法是否存在,执行相关逻辑
 *
 * @param handlerName js方法名
 * @param run 方法存在时执行的逻辑
 * @param noFunctionCallBack 方法不存在时的回调
 */
fun DWebView.runHandlerIfPresent(
        handlerName: String,
        run: () -> Unit,
        noFunctionCallBack: (() -> Unit)? = null
) {
    // The existence check answers through a callback, so run may execute after this function
    // returns; code after the call cannot rely on it having run.
    hasJavascriptMethod(handlerName) {
        // Comparing with true treats a null answer the same as a missing handler.
        if (it == true) {
            run()
        } else {
            LogUtils.warn("未发现方法：$handlerName")
            noFunctionCallBack?.invoke()
        }
    }
}

/**
 * Suits calls where a missing handler needs no fallback beyond the logged warning.
 */
fun DWebView.runHandler(handlerName: String, run: () -> Unit) {
    runHandlerIfPresent(handlerName, run, null)
}

/**
 * app返回结果
 *
 * @param code 返回code
 */
fun DWebView.onConfirm(code: Int) {
    runHandler("view.onConfirm") {
        // Arguments go as an Array<Any>, in the order the page handler receives them.
        callHandler("view.onConfirm", arrayOf<Any>(code))
    }
}

/**
 * 应用返回（左上角回退）
 */
fun DWebView.onLeftClick(noFunctionCallBack: () -> Unit) {
    // The cast picks the array overload of callHandler and sends no arguments; if the page has no
    // handler, noFunctionCallBack lets the caller decide what the click does instead.
    runHandlerIfPresent("view.onLeftClick", { callHandler("view.onLeftClick", null as Array<Any>?) }, noFunctionCallBack)
}

/**
 * 应用关闭（左上角叉号）
 */
fun DWebView.onRightClick(noFunctionCallBack: () -> Unit) {
    // Follows the same pattern as onLeftClick, but targets the page's view.onRightClick handler.
    runHandlerIfPresent("view.onRightClick", { callHandler("view.onRightClick", null as Array<Any>?) }, noFunctionCallBack)
}

/**
 * 设置截屏状态
 *
 * @param state 截屏状态
 */
fun DWebView.setScreenshotState(state: Int) {
    runHandler("view.setScrrenshotState") {
        callHandler("view.setScrrenshotState", arrayOf(state))
    }
}

/**
 * 扫码结果
 *
 * @param result 返回结果
 */
fun DWebView.onScanCodeResult(result: String) {
    runHandler("view.onScanCodeResult") {
        callHandler("view.onScanCodeResult", arrayOf(result))
    }
}

/**
 * 取消
 *
 * @param code code
 */
fun DWebView.onCancel(code: Int) {
    runHandler("view.onCancel") {
        callHandler("view.onCancel", arrayOf<Any>(code))
    }
}

/**
 * 原生页面显示状态
 */
fun DWebView.onViewStatusChange(visible: Boolean) {
    runHandler("view.onViewStatusChange") {
        callHandler("view.onViewStatusChange", arrayOf<Any>(visible))
    }
}


/**
 * 应用事件
 *
 * @param e 事件数据
 */
fun DWebView.onAppEvent(e: EventRecord) {
    runHandler("view.onAppEvent") {
        // The event goes as two separate arguments, eventId then eventValue, not as one object.
        callHandler("view.onAppEvent", arrayOf(e.eventId, e.eventValue))
    }
}

/**
 * Activity 请求结果
 *
 * @param requestCode 请求代码
 * @param resultCode 结果代码
 */
fun DWebView.onActivityResult(requestCode: Int, resultCode: Int) {
    runHandler("view.onActivityResult") {
        callHandler("view.onActivityResult", arrayOf<Any>(requestCode, resultCode))
    }
}

/**
 * 网络状态变化
 *
 * @param status 网络状态
 */
fun DWebView.netWorkStatusChange(status: Int) {
    runHandler("app.netWorkStatusChange") {
        callHandler("app.netWorkStatusChange", arrayOf<Any>(status))
    }
}

/**
 * 拍照
 *
 * @param path 图片路径
 */
fun DWebView.onTakePhoto(path: String) {
    sendMediaEvent(this, "onTakePhoto", path)
}

/**
 * 选择图片
 *
 * @param path 图片路径
 */
fun DWebView.onChoosePhoto(path: String) {
    sendMediaEvent(this, "onChoosePhoto", path)
}

/**
 * callbackKey is appended to "media.", so onTakePhoto reaches the page handler media.onTakePhoto.
 */
private fun sendMediaEvent(webView: DWebView, callbackKey: String, fileId: String) {
    val handlerName = "media.$callbackKey"
    webView.runHandler(handlerName) {
        // The URL is plain concatenation with no separator added, so a fileId of a.jpg becomes
        // imgHostUrl followed directly by a.jpg.
        webView.callHandler(handlerName, arrayOf<Any>(HostConfig.imgHostUrl + fileId))
    }
}

/**
 * 基础
 */
/**
 * 上报错误
 *
 * @param functionName 出错的方法名
 */
fun DWebView.onError(functionName: String) {
    runHandler("base.onError") {
        // Receives the name of a bridge method that failed, as passed by
        // JsBridgeHelper.reportError.
        callHandler("base.onError", arrayOf<Any>(functionName))
    }
}


/**
 * 微信
 */
/**
 * 绑定成功的通知
 *
 * @param openid openid
 * @param nickName nickName
 */
fun DWebView.onBindSuccess(openid: String, nickName: String) {
    runHandler("wechat.onBindSuccess") {
        callHandler("wechat.onBindSuccess", arrayOf<Any>(openid, nickName))
    }
}

/**
 * 支付结果的监听
 *
 * @param status 支付结果
 */
fun DWebView.onPayResultListener(status: Int) {
    runHandler("wechat.onPayResultListener") {
        callHandler("wechat.onPayResultListener", arrayOf<Any>(status))
    }
}

/**
 * 定位
 */
/**
 * 设置定位
 *
 * @param latitude latitude
 * @param longitude longitude
 */
fun DWebView.setLocation(latitude: Double, longitude: Double) {
    runHandler("app.setLocation") {
        // Latitude is sent first, then longitude.
        callHandler("app.setLocation", arrayOf<Any>(latitude, longitude))
    }
}

/**
 * 设备旋转
 *
 * @param orientation 设备方向
 */
fun DWebView.uploadDeviceOrientation(orientation: Int) {
    runHandler("app.uploadDeviceOrientation") {
        callHandler("app.uploadDeviceOrientation", arrayOf<Any>(orientation))
    }
}

/**
 * 媒体
 */
/**
 * 获取小屏播放信息
 *
 */
fun DWebView.getSmallWindowPlayInfo(handleCallback: (Any) -> Unit,
                                    noFunctionCallBack: (() -> Unit)? = null) {
    val name = "media.getSmallWindowPlayInfo"
    runHandlerIfPresent(name, {
        // No arguments are sent; the page's return value is passed to handleCallback when it
        // arrives.
        callHandler(name, handleCallback)
    }, noFunctionCallBack)
}

/**
 * 选择图片
 *
 * @param image 图片
 */
fun DWebView.selectImage(image: String) {
    runHandler("media.selectImage") {
        callHandler("media.selectImage", arrayOf<Any>(image))
    }
}


/**
 * 选择文本
 *
 * @param index 下标
 * @param handleCallback WebView回调
 */
fun DWebView.selectDrugText(index: Int, handleCallback: (Any) -> Unit) {
    runHandler("drug.selectText") {
        // The page's reply to the selected index is passed to handleCallback.
        callHandler("drug.selectText", arrayOf<Any>(index), handleCallback)
    }
}

/**
 * 点击菜单
 */
fun DWebView.clickMenu(id: String) {
    runHandler("drug.clickMenu") {
        callHandler("drug.clickMenu", arrayOf<Any>(id))
    }
}

fun DWebView.getSelectMenu(handleCallback: (Any) -> Unit) {
    runHandler("drug.getSelectMenu") {
        // Sends null arguments and reads the menu from the value the page returns to
        // handleCallback.
        callHandler("drug.getSelectMenu", null, handleCallback)
    }
}

/**
 * drugId: 药品ID
 * result: 药品规格上传结果。true: 成功，false: 失败
 */
fun DWebView.didUploadDrugSpecification(drugId: Long, result: Boolean) {
    runHandler("drug.didUploadDrugSpecification") {
        // The Long drug ID comes first, then result as a Boolean, true for success and false for
        // failure.
        callHandler("drug.didUploadDrugSpecification", arrayOf<Any>(drugId, result))
    }
}

/**
 * 用户信息
 */

/**
 * 用户登录状态变更
 *
 */
fun DWebView.onAuthStatusChange(logStatus: Int) {
    runHandler("user.onAuthStatusChange") {
        callHandler("user.onAuthStatusChange", arrayOf<Any>(logStatus))
    }
}

/**
 * 发布图文成功通知
 *
 */
fun DWebView.onPublishUgcSuccess(ret: Int) {
    runHandler("user.onPublishUgcSuccess") {
        callHandler("user.onPublishUgcSuccess", arrayOf<Any>(ret))
    }
}

/**
 * 分享
 */

/**
 * 点击自定义分享
 *
 * @param index 自定义button的序号
 */
fun DWebView.onCustomShareClick(index: Int) {
    runHandler("share.onCustomShareClick") {
        callHandler("share.onCustomShareClick", arrayOf<Any>(index))
    }
}

/**
 * 分享成功通知
 *
 * @param shareType
 */
fun DWebView.onShareSuccess(shareType: Int, noFunctionCallBack: () -> Unit) {
    // Unlike most wrappers here, a missing share.onShareSuccess handler triggers
    // noFunctionCallBack rather than only a logged warning.
    runHandlerIfPresent("share.onShareSuccess", { callHandler("share.onShareSuccess", arrayOf<Any>(shareType)) }, noFunctionCallBack)
}
