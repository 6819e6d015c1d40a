/*
 * Flutter-hosted course tab that turns EventBus events and tab-router calls into keyed messages
 * for the Flutter side. Each handler passes a string key, plus a map payload when needed, to
 * sendToFlutter or notifyFlutter. create builds the fragment through FlutterBridge with a
 * "/app/courseTab" route carrying its start arguments.
 */
package app.course

import ext.getResString
import app.course2.CourseLabelSubscriber
import app.flutter.FlutterBridge
import prefs.PreferenceUtils
import app.route.Router
import app.tab.LiveTabListener
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.badge.BadgeHelper
import cn.org.dalrifen.solterex.course.home.CourseTabEnterShowEvent
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import org.greenrobot.eventbus.Subscribe

/**
 * 课程
 */
class CourseTabFragment : CourseLabelSubscriber(), LiveTabListener, ResultCallback {

    @Subscribe
    fun onCourseShow(event: CourseTabEnterShowEvent){
        sendToFlutter("course.enterShow", mapOf("isShow" to event.isOn))
    }

    @Subscribe
    fun onUnreadNumChanged(event: BadgeHelper) {
        notifyFlutter("msg.unreadNum")
    }

    @Subscribe
    fun onDelayedEnter(event: EnterUpdateEvent) {
        // The visitor check runs when the 3000 ms delay ends, not when the event arrives; if the
        // handler is null, nothing is posted.
        AppEngine.getInstance().handler?.postDelayed({
            // 仅访客通知刷新入口
            if (UserSessionHelper.isVisitor()) {
                notifyFlutter("course.enterUpdate")
            }
        }, 3000)
    }
    override fun setRouterSelectedChannel(channelId: Long) {
        // The payload carries a fixed tab value of 2L alongside the channel id.
        sendToFlutter("ui.selectedChannel", mapOf("channelId" to channelId, "tab" to 2L))
    }

    override fun closeChannelDirectDialog() {
        notifyFlutter("ui.closeChannelDirectDialog")
    }

    companion object {
        /**
         * 创建课程 Tab
         * @param channelId  要选中的 channel，可为空
         */
         fun create(channelId: Long? = null): CourseTabFragment{
            // channelId may be null; isShowEnter is read from the "config" preferences and
            // defaults to true when unset.
            val args = mapOf(
                "channelId" to channelId,
                "isShowEnter" to PreferenceUtils.getBoolean("config", getResString(R.string.show_course_channel_enter), true)
            )
            return FlutterBridge.createEngineFragment(
                CourseTabFragment::class.java,
                Router.buildRoute("/app/courseTab", args)
            )
        }
    }
}
