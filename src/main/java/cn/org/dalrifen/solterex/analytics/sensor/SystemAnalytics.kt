/*
 * Reports a single analytics event, sent when the user is sent to the system notification
 * settings. Both property keys and the event name are read from string resources through the
 * Application that AppEngine holds.
 */
package cn.org.dalrifen.solterex.analytics.sensor

import android.app.Application

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.engine.AppEngine

import kotlin.jvm.JvmStatic

/**
 * 系统相关神策统计
 */

object SystemAnalytics {
    /**
     * This is read once when the object is first initialized, and every later event resolves its
     * strings through that same Application.
     */
    private val application: Application = AppEngine.getInstance().application
    const val TO_NOTIFICATION_POSITION_COLUMN_DETAIL = 2
    const val TO_NOTIFICATION_POSITION_HOME = 4
    const val TO_NOTIFICATION_POSITION_MSG_PUSH_SETTING = 5
    const val TO_NOTIFICATION_POSITION_SIGN_PUSH = 6

    /**
     * 跳转系统设置通知页面
     * @param popupCondition 弹出条件，取值见 TO_NOTIFICATION_POSITION_*
     * @param activeType 系统推送授权弹框的类型
     */
    @JvmStatic
    fun toOpenSystemNotification(popupCondition: Int, activeType: String) {
        val map = HashMap<String, Any?>()
        map[application.resources.getString(R.string.v2_popupCondition)] = popupCondition
        map[application.resources.getString(R.string.v1_activeType)] = activeType
        AnalyticsManager.trackObj(
            application.resources.getString(R.string.v2_ysz_turnOnSystemNotifications), map
        )
    }
}
