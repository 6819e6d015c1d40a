/*
 * Sends native events and results from the app to JavaScript handlers registered in a DWebView,
 * with one Kotlin extension for each handler name. Each extension wraps a dsbridge callHandler
 * call in tryInvokeJavascriptMethod. That function first asks the page, asynchronously, whether
 * the handler exists, and runs the call only if it does; otherwise it logs and runs an optional
 * fallback. A few calls pass a reply lambda so that the page's return value reaches the caller.
 * The name given to the check must match the name given to callHandler, or the check guards a
 * different function from the one invoked.
 */
package cn.org.dalrifen.solterex.module.web.call_handler

import cn.org.dalrifen.solterex.net.event.AppForwardH5Event
import cn.org.dalrifen.solterex.utils.LogUtils
import wendu.dsbridge.DWebView

fun DWebView.selectImage(image: String) {
    tryInvokeJavascriptMethod("media.selectImage") { callHandler("media.selectImage", arrayOf<Any>(image)) }
}

fun DWebView.onTakePhoto(path: String) {
    // The path is appended straight to a fixed base string with no separator, so it needs a
    // leading slash: "/a.jpg" becomes base + "/a.jpg".
    tryInvokeJavascriptMethod("media.onTakePhoto") { callHandler("media.onTakePhoto", arrayOf<Any>("http://photos.example$path")) }
}

fun DWebView.onChoosePhoto(path: String) {
    tryInvokeJavascriptMethod("media.onChoosePhoto") { callHandler("media.onChoosePhoto", arrayOf<Any>("http://photos.example$path")) }
}

fun DWebView.onPayResultListener(status: Int) {
    tryInvokeJavascriptMethod("wechat.onPayResultListener") { callHandler("wechat.onPayResultListener", arrayOf<Any>(status)) }
}

fun DWebView.onCustomShareClick(type: Int) {
    tryInvokeJavascriptMethod("share.onCustomShareClick") { callHandler("share.onCustomShareClick", arrayOf<Any>(type)) }
}

fun DWebView.clickMenu(id: String) {
    tryInvokeJavascriptMethod("drug.clickMenu", { callHandler("drug.clickMenu", arrayOf<Any>(id)) })
}


fun DWebView.netWorkStatusChange(status: Int) {
    tryInvokeJavascriptMethod("app.netWorkStatusChange", { callHandler("app.netWorkStatusChange", arrayOf<Any>(status)) })
}

fun DWebView.setScrrenshotState(state: Int) {
    // Uses an Int array where most of the other extensions use Array<Any>; the page receives the
    // same single number either way.
    tryInvokeJavascriptMethod("view.setScrrenshotState", { callHandler("view.setScrrenshotState", arrayOf<Int>(state)) })
}

fun DWebView.onLeftClick(noFunctionCallBack: () -> Unit) {
    // Casting null to a nullable array picks the callHandler overload that sends no arguments and
    // expects no reply; noFunctionCallBack lets the caller handle the click natively when the page
    // has no such handler.
    tryInvokeJavascriptMethod("view.onLeftClick", { callHandler("view.onLeftClick", null as Array<Any>?) }, noFunctionCallBack)
}

fun DWebView.onViewStatusChange(active: Boolean) {
    tryInvokeJavascriptMethod("view.onViewStatusChange", { callHandler("view.onViewStatusChange", arrayOf<Any>(active)) })
}

fun DWebView.selectText(start: Int, handleCallback: (value: Any) -> Unit) {
    // The reply is unwrapped with !!, so handleCallback only ever receives a non-null value and a
    // null reply raises NullPointerException on the reply path.
    tryInvokeJavascriptMethod("drug.selectText", { callHandler("drug.selectText", arrayOf<Any>(start)) { value: Any? -> handleCallback(value!!) } })
}

fun DWebView.getSelectMenu(handleCallback: (value: Any) -> Unit) {
    tryInvokeJavascriptMethod("drug.getSelectMenu", { callHandler("drug.getSelectMenu", null) { value: Any? -> handleCallback(value!!) } })
}


fun DWebView.setLocation(lon: Double, lat: Double) {
    // Longitude goes first and latitude second, matching the parameter order.
    tryInvokeJavascriptMethod("app.setLocation", { callHandler("app.setLocation", arrayOf<Any>(lon, lat)) })
}

fun DWebView.onRightClick(noFunctionCallBack: () -> Unit) {
    tryInvokeJavascriptMethod("view.onRightClick", { callHandler("view.onRightClick", null as Array<Any>?) }, noFunctionCallBack)
}

fun DWebView.onScanCodeResult(result: String) {
    tryInvokeJavascriptMethod("view.onScanCodeResult", { callHandler("view.onScanCodeResult", arrayOf<String>(result)) })
}

fun DWebView.onActivityResult(requestCode: Int, resultCode: Int) {
    tryInvokeJavascriptMethod("view.onActivityResult", { callHandler("view.onActivityResult", arrayOf<Any>(requestCode, resultCode)) })
}

fun DWebView.onAuthStatusChange(status: Int) {
    tryInvokeJavascriptMethod("user.onAuthStatusChange", { callHandler("user.onAuthStatusChange", arrayOf<Any>(status)) })
}

fun DWebView.onCancel(i: Int) {
    tryInvokeJavascriptMethod("view.onCancel", { callHandler("view.onCancel", arrayOf<Any>(i)) })
}

fun DWebView.onConfirm(actionType: Int) {
    tryInvokeJavascriptMethod("view.onConfirm", { callHandler("view.onConfirm", arrayOf<Any>(actionType)) })
}

fun DWebView.onAppEvent(e: AppForwardH5Event) {
    // arrayOf with no type argument infers its element type from eventId and arg.
    tryInvokeJavascriptMethod("view.onAppEvent", { callHandler("view.onAppEvent", arrayOf(e.eventId, e.arg)) })
}

fun DWebView.onPublishUgcSuccess(ugcType: Int) {
    tryInvokeJavascriptMethod("user.onPublishUgcSuccess", { callHandler("user.onPublishUgcSuccess", arrayOf<Any>(ugcType)) })
}

fun DWebView.onBindSuccess(openid: String, nickName: String) {
    tryInvokeJavascriptMethod("wechat.onBindSuccess", { callHandler("wechat.onBindSuccess", arrayOf<Any>(openid, nickName)) })
}

fun DWebView.onShareSuccess(type: Int, noFunctionCallBack: () -> Unit) {
    tryInvokeJavascriptMethod("share.onShareSuccess", { callHandler("share.onShareSuccess", arrayOf<Any>(type)) }, noFunctionCallBack)
}

/**
 * The Kotlin name differs from the handler it calls; the page sees drug.didUploadDrugSpecification
 * with name and isHtml as its two arguments.
 */
fun DWebView.skipToH5Instruction(name: Long, isHtml: Boolean) {
    tryInvokeJavascriptMethod("drug.didUploadDrugSpecification", { callHandler("drug.didUploadDrugSpecification", arrayOf<Any>(name, isHtml)) })
}

fun DWebView.invokeError(functionName: String) {
    tryInvokeJavascriptMethod("base.onError", { callHandler("base.onError", arrayOf<Any>(functionName)) })
}

/**
 * Unlike selectText, this passes the reply on as nullable, and the fallback defaults to null so
 * callers may leave it out.
 */
fun DWebView.getSmallWindowPlayInfo(handleCallback: (value: Any?) -> Unit, noFunctionCallBack: (() -> Unit)? = null) {
    tryInvokeJavascriptMethod("media.getSmallWindowPlayInfo", { callHandler("media.getSmallWindowPlayInfo") { value: Any? -> handleCallback(value) } }, noFunctionCallBack)
}

fun DWebView.uploadDeviceOrientation(orientation: Int) {
    tryInvokeJavascriptMethod("app.uploadDeviceOrientation", { callHandler("app.uploadDeviceOrientation", arrayOf<Any>(orientation)) })
}

/**
 * Shorthand for callers that need nothing to happen when the handler is missing.
 */
fun DWebView.tryInvokeJavascriptMethod(handlerName: String, run: () -> Unit) {
    tryInvokeJavascriptMethod(handlerName, run, null)
}

/**
 * Comparing haveMethod with true treats both false and null as an absent handler.
 */
fun DWebView.tryInvokeJavascriptMethod(handlerName: String, run: () -> Unit, noFunctionCallBack: (() -> Unit)?) {
    // The check answers asynchronously; the captured callbacks stay reachable until it does.
    hasJavascriptMethod(handlerName) { haveMethod ->
        if (haveMethod == true) {
            // Runs only after the page has confirmed the handler, so this path never sends
            // callHandler to a missing function.
            run()
        } else {
            // Logs the missing handler name; when no fallback was given, this log line is the only
            // effect of a missing handler.
            LogUtils.log("未发现方法：$handlerName")
            noFunctionCallBack?.invoke()
        }
    }
}
