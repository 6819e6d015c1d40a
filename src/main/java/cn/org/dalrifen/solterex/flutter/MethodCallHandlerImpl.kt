/*
 * Answers Flutter method calls with native actions. These actions return to the main screen, open
 * or finish activities, hand shared request parameters to Flutter, and open a formula detail web
 * page while recording a scan history entry. onMethodCall dispatches on the method name and each
 * handled branch replies with result.success. Unknown names get notImplemented. The held context
 * decides the behaviour: Activity-only steps are skipped when it is not an Activity, and intents
 * started from a non-Activity context get FLAG_ACTIVITY_NEW_TASK.
 */
package cn.org.dalrifen.solterex.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.utils.TestHelper
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.MainActivity
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity

import com.j256.ormlite.dao.Dao

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * One context serves every branch. Because it is a mutable property, the branches cast it
 * explicitly after each is-check rather than relying on smart casts.
 */
class MethodCallHandlerImpl(var context: Context) : MethodChannel.MethodCallHandler {

    /**
     * Starts MainActivity, sets RESULT_OK on this activity and then finishes it, so whoever
     * started this activity receives the OK result.
     */
    private fun returnToMain(activity: Activity) {
        activity.run {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // A missing method name is answered as not implemented and returns before any branch runs.
        when (methodCall.method ?: run {
            result.notImplemented()
            return
        }) {
            "skipActivity", "choose_interesting" -> {
                //通用 skipActivity 方法
                if (context is Activity) {
                    returnToMain(context as Activity)
                }
                // Both names share the return-to-main path, but only skipActivity also records a
                // click with the skip string.
                if (methodCall.method == "skipActivity") {
                    AnalyticsManager.trackClick(context.getString(R.string.skip))
                }
                result.success(null)
            }
            "startActivity" -> {
                val activityName: String? = methodCall.argument<String>("className")
                // StudioHomeActivity_ goes through its own start helper. Without a studioId
                // argument nothing opens, yet success is still returned. A null studioId becomes
                // 0.
                if (activityName == "StudioHomeActivity_") {
                    if (methodCall.hasArgument("studioId")) {
                        val studioId = methodCall.argument<Int>("studioId") ?: 0
                        StudioHomeActivity.start(context, studioId.toLong())
                    }
                } else {
                    // Any other className is taken as a simple class name in the view.activity
                    // package, e.g. "MainActivity" opens
                    // cn.org.dalrifen.solterex.view.activity.MainActivity.
                    val cls: Class<*> = Class.forName("cn.org.dalrifen.solterex.view.activity.$activityName")
                    var intent: Intent? = Intent()
                    intent?.setClass(context, cls)
                    if (context !is Activity) intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(intent)
                }
                result.success(null)
            }
            "finishActivity" -> {
                if (context is Activity) {
                    (context as Activity).finish()
                }
                result.success(null)
            }
            "getCommonPara" -> {  //获取flutter层需要的参数
                // Sends uid converted to Int, guid and session asserted non-null, and the test
                // type under the apiEvn key.
                val commonParaMap = hashMapOf<String, Any>(
                    "uid" to BaseRequestHelper.getUID().toInt(),
                    "guid" to BaseRequestHelper.getGUID()!!,
                    "session" to BaseRequestHelper.getSession()!!,
                    "apiEvn" to TestHelper.getTestType()
                )
                result.success(commonParaMap)
            }

            "jump_formula_detail_page" -> {  //打开详情页并上报扫描记录
                // Expects a map with name as a String, formulaId as an Int and linkUrl as a
                // String. A missing key or a different type throws at the cast.
                val arguments = methodCall.arguments as Map<String, Any>
                val formulaName = arguments["name"] as String
                val formulaId = arguments["formulaId"] as Int
                val linkUrl = arguments["linkUrl"] as String

                // The H5 page is started first. The scan history event is sent afterwards with the
                // same name, id and link.
                context.startActivity(Intent(context, BaseH5Activity::class.java).also {
                    BaseH5Activity.startH5(it, formulaName, linkUrl)
                    if (context !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                val historyDao : Dao<ScanHistory, Long> = DBhelper.getHelper().get<ScanHistory, Long>(ScanHistory::class.java)
                ScanHistoryHelper.sendScanHistoryEvent(historyDao, formulaName, 7, formulaId.toLong(),
                    6, linkUrl)
                result.success(null)
            }
            else -> {
                result.notImplemented()
            }
        }
    }
}
