/*
 * Hosts the Flutter course tab and forwards native events into it. newFragment builds the fragment
 * through FlutterHelper from the "/app/courseTab" route, passing the optional channel id and the
 * float-switcher flag read from the "config" preferences (true when unset). After that, router
 * callbacks and EventBus subscribers each call sendToFlutter with a message name and, where
 * needed, a map of arguments. Course label syncing comes from the base class.
 */
package cn.org.dalrifen.solterex.course.home

import android.os.Handler

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.badge.UnreadNumChangeEvent
import cn.org.dalrifen.solterex.course.home.catalog.CourseLabelFragment
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.flutter.handler.IFlutterHandlerSync
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.UserUtils

import org.greenrobot.eventbus.Subscribe

class CourseTabFragment : CourseLabelFragment(), IFlutterHandlerSync, IRouterSelectedChannel {
    companion object {
        fun newFragment(channelId: Long? = null): CourseTabFragment {
            return FlutterHelper.newFragment(
                CourseTabFragment::class.java, RouterJump
                    .getRouteUrl(
                        "/app/courseTab",
                        mapOf(
                            "channelId" to channelId,
                            "isShowEnter" to SharedPreferencesCache.getBooleanConfigKey(
                                "config",
                                getStr(R.string.key_float_switcher),
                                true
                            )
                        )
                    )
            )
        }
    }

    /**
     * Only visitor logins get the "course.enterUpdate" message; for other users this does nothing.
     */
    private fun refreshEnterIfVisitor() {
        if (UserUtils.isLoginVisitor()) {
            sendToFlutter("course.enterUpdate")
        }
    }

    override fun closeChannelDirectDialog() {
        sendToFlutter("ui.closeChannelDirectDialog")
    }

    override fun setRouterSelectedChannel(channelId: Long) {
        // The tab is sent as the Long 2 next to the channel id.
        sendToFlutter(
            "ui.selectedChannel", mapOf(
                "channelId" to channelId,
                "tab" to 2L
            )
        )
    }

    @Subscribe
    fun toggleEnterShow(event: CourseTabEnterShowEvent) {
        sendToFlutter(
            "course.enterShow", mapOf(
                "isShow" to event.isOn()
            )
        )
    }

    @Subscribe
    fun unreadNumChange(e: UnreadNumChangeEvent) {
        sendToFlutter("msg.unreadNum")
    }

    @Subscribe
    fun updateEnter(event: LastWatchCourseEvent) {
        // The refresh runs 3000 ms after the event on the main activity handler; if that handler
        // is null, nothing is posted and the event is dropped.
        AppEngine.getInstance().mainActivityHandler?.postDelayed({
            refreshEnterIfVisitor()
        }, 3000)
    }
}
