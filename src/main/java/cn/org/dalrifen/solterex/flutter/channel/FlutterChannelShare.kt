/*
 * Opens the app's share sheet when Dart calls "share" on the "share" channel and reports the share
 * outcome back to Dart. The JSON string argument is parsed into this package's ShareBean, its url
 * is checked, and its fields are copied into the engine's ShareBean. Tapping an icon hands the
 * tapped position to ShareIconClick. Its callback answers the pending result with the platform
 * code on success, or with an error on cancel or failure.
 */
package cn.org.dalrifen.solterex.flutter.channel

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.share.BaseShareCallback
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogFragment
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.component.share.ShareIconClick
import cn.org.dalrifen.solterex.component.share.ShareUIItemBuilder
import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity

import com.umeng.socialize.bean.SHARE_MEDIA

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class FlutterChannelShare(activity: BaseActivity, dartExecutor: DartExecutor) {

    private val channel: MethodChannel =
        FlutterHelper.newFlutterChannel(dartExecutor, "share", Handler(activity))

    private class Handler(private val activity: BaseActivity) : BaseMethodCallHandler() {
        override fun handle(method: String?, args: Any?, result: MethodChannel.Result) {
            when (method) {
                "share" -> {
                    // An empty or non-string argument and JSON that cannot be parsed both yield a
                    // null param, and share is still called with it.
                    val argsStr = (args as? String)?.takeIf { it.isNotEmpty() }
                    val param = if(argsStr == null)
                        null else try {
                        JsonUtil.gson.fromJson(argsStr, ShareBean::class.java)
                    }catch (e: Exception){
                        e.printStackTrace()
                        null
                    }
                    share(param, result)
                }
            }
        }
        private fun share(sb: ShareBean?, result: MethodChannel.Result) {
            // sb?.url is null for a null bean, so isLegalUrl decides that case too. A rejected url
            // shows a toast and answers with the "cancel" error code.
            if (!StringUtil.isLegalUrl(sb?.url)) {
                ToastHelper.show(activity, R.string.lack_of_necessary_parameters)
                result.error("cancel", "缺乏必要参数", null)
                return
            }
            val ui = ShareUIItemBuilder.newBuilder().baseShare().build()
            val params = ShareBottomDialogParams(ui.generateList())
            // The !! depends on the url check above having passed, which needs a non-null bean to
            // reach a non-null url.
            val coreShareBean = cn.org.dalrifen.solterex.engine.bean.ShareBean(sb!!.title, sb.brief, sb.img, sb.url)
            val iconClick = ShareIconClick(activity, coreShareBean, object : BaseShareCallback() {
                // Success answers the platform code pf; a cancelled or failed share answers an error.
                override fun onCancel(media: SHARE_MEDIA?) {
                    super.onCancel(media)
                    result.error("cancel", "取消分享", null)
                }

                override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                    super.onError(media, throwable)
                    result.error("error", "分享失败", null)
                }

                override fun onShareSuccess(pf: Int): Boolean {
                    result.success(pf)
                    return true
                }
            })
            // Each tap passes the position i to ShareIconClick and then dismisses the sheet,
            // allowing state loss.
            val fg = ShareBottomDialogFragment
                    .newInstance(params) { dg, i ->
                        iconClick.clickIcon(i)
                        dg.dismissAllowingStateLoss()
                    }
            fg.show(activity.supportFragmentManager, "share_dlg")
        }
    }
}
