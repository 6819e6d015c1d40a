/*
 * Connects the native course home screen with a Flutter page through the base channel. Each build
 * of common arguments sends the visitor flag, whether a subject is set, the float switcher
 * setting, the current course label and, the first time only, the starting channel id. Native code
 * then calls named Flutter methods on syncData.channel to show the catalog, refresh or toggle the
 * entry, report subject selection, select a channel or send a label type. Flutter calls back
 * through syncDataCallback, which forwards tab switches to onSwitchTab.
 */
package cn.org.dalrifen.solterex.course.home

import android.app.Activity
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.course.CourseConstant
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelCourseLabel
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.UserUtils
import io.flutter.embedding.engine.dart.DartExecutor

class CourseTabChannel(act: Activity, engine: DartExecutor, private val onSwitchTab: ((String) -> Unit)? = null, private var channelId: Long?): BaseFlutterChannel(act, engine), IRouterSelectedChannel {

    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        val userInfo = UserUtils.getUserInfo()
        commonArgMap["isVisitor"] = userInfo.isVisitor
        // Only null versus non-null matters here, so any subject id at all sends true.
        commonArgMap["isSelectedKsbdSubject"] = userInfo.ksbdSubjectId != null
        commonArgMap["isShowEnter"] = SharedPreferencesCache.getBooleanConfigKey("config", DSApplication.mCtx.resources.getString(R.string.key_float_switcher), true)
        commonArgMap["courseLabel"] = CourseConstant.INSTANCE.courseLabel
        // The initial channel id is passed only once
        channelId?.let {
            commonArgMap["channelId"] = it
            channelId = null
        }
        LogUtils.log("commonArgMap："+ commonArgMap)
    }

    override fun syncDataCallback(methodName: String, any: Any?) {
        // Method names not listed here are silently ignored.
        when (methodName) {
            "sync_course_home_switch_tab" -> {
                // A null payload is dropped, but a non-string payload makes the cast throw.
                if (any != null) {
                    onSwitchTab?.invoke(any as String)
                }
            }
        }
    }

    fun maybeShowChannelCatalog() {
        callFlutter(syncData.channel, "sync_course_tab_show")
    }

    fun updateEnter() {
        callFlutter(syncData.channel, "sync_update_course_enter")
    }

    fun selectedKsbdSubject() {
        callFlutter(syncData.channel, "sync_selected_ksbd_subject")
    }

    override fun setRouterSelectedChannel(channelId: Long) {
        callFlutter(syncData.channel, "sync_selected_channel", mapOf("channelId" to channelId))
    }

    fun setShowEnter(isShow: Boolean) {
        callFlutter(syncData.channel, "sync_set_course_enter", mapOf("isShow" to isShow))
    }

    private val courseLabelChannel = FlutterChannelCourseLabel(act, engine)

    fun courseLabel(typeId: Long) {
        callFlutter(syncData.channel, "sync_method_course_label", hashMapOf("typeId" to typeId))
    }
}
