/*
 * Connects an exam Flutter page to native code in both directions. addCommonArgs passes the page
 * the fields of an optional ExamPageParam. syncDataCallback reacts when the page asks for a class
 * purchase dialog. noticeRefresh and syncQuestionRouterUrl push messages back to the page through
 * the syncData channel.
 */
package cn.org.dalrifen.solterex.ksbd.exam

import android.app.Activity

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.ksbd.question.QuestionBuyDialog
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity

import io.flutter.embedding.engine.dart.DartExecutor

import java.util.HashMap

class ExamPageChannel(
    private val activity: Activity,
    dartExecutor: DartExecutor,
    private val examParam: ExamPageParam?,
) : BaseFlutterChannel(activity, dartExecutor) {

    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        examParam?.let {
            commonArgMap["appID"] = it.appID
            commonArgMap["appEName"] = it.appEName
            commonArgMap["functionName"] = it.functionName
            commonArgMap["name"] = it.name
            commonArgMap["testType"] = it.testType
            commonArgMap["vn"] = it.vn
        }
    }

    override fun syncDataCallback(methodName: String, value: Any?) {

        // Only "sync_show_ksbd_classes_dialog" is handled, and any other method name is ignored.
        when (methodName) {
            "sync_show_ksbd_classes_dialog" -> {
                showClassesDialog(value)
            }
        }
    }

    private fun showClassesDialog(value: Any?) {
        if (value !is String) {
            return
        }
        // An empty string or malformed JSON yields a null bean, and then neither a dialog nor a
        // toast appears.
        val bean = if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                JsonUtil.gson.fromJson(value, KsbdFlutterClassesBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        bean?.let {
            // A null or empty class list shows a toast instead, but only when the activity is a
            // BaseActivity.
            if (it.list.isNullOrEmpty()) {
                (activity as? BaseActivity)?.showToast(R.string.lack_of_necessary_parameters)
                return
            }
            QuestionBuyDialog(activity, it.list) {
                RouterJump.parseMissionRoute(it.routerUrl)
            }.showDialog()
        }
    }

    fun noticeRefresh() {
        // Sends "sync_notice_refresh" to the page with no payload.
        callFlutter(syncData.channel, "sync_notice_refresh")
    }

    fun syncQuestionRouterUrl(routerUrlMap: Map<String, Any>?) {
        callFlutter(syncData.channel, "sync_question_routerUrl", routerUrlMap)
    }
}
