/*
 * Builds click and call analytics events for user and module actions. Each method resolves its
 * keys and event id from resources, fills a fresh HashMap with the caller's values and sends it
 * through EventTracker. The logout and call-service events use forwardEventWithProps, and the
 * module events use sendConvertedEvent. A null context drops the event without error.
 */
package app.constants2

import analytics.EventTracker
import android.content.Context
import cn.org.dalrifen.solterex.R
import java.util.HashMap

object ClickEventReporter {
    fun reportTitleOnly(context: Context?, id: Long, title: String?) {
        val res = context?.resources ?: return
        val data: MutableMap<String, Any> = HashMap()
        data[res.getString(R.string.param_user_id)] = id
        // A null title is sent as an empty string, since the map holds only non-null values.
        data[res.getString(R.string.param_user_name)] = title ?: ""
        EventTracker.forwardEventWithProps(res.getString(R.string.event_id_logout_click), data)
    }

    fun reportTitlePos(context: Context?, id: Long, name: String?, count: Int, inMainThread: Boolean) {
        val res = context?.resources ?: return
        val m: MutableMap<String, Any> = HashMap()
        m[res.getString(R.string.param_module_id)] = id
        m[res.getString(R.string.param_module_name)] = name ?: ""
        // The call count is fixed at 1 per call, while the count argument is stored under the from
        // key.
        m[res.getString(R.string.param_call_num)] = 1
        m[res.getString(R.string.param_from)] = count
        m[res.getString(R.string.param_is_main_thread)] = inMainThread
        EventTracker.forwardEventWithProps(res.getString(R.string.event_id_call_service), m)
    }

    /**
     * name and content are non-null here, so they are stored without a fallback.
     */
    fun reportTitledContent(context: Context?, id: Long, name: String, content: String, type: Int) {
        val res = context?.resources ?: return
        val m: MutableMap<String, Any> = HashMap()
        m[res.getString(R.string.param_module_id)] = id
        m[res.getString(R.string.param_module_name)] = name
        m[res.getString(R.string.param_content_name)] =content
        m[res.getString(R.string.param_content_type)] = type
        EventTracker.sendConvertedEvent(res.getString(R.string.event_id_module_click), m)
    }

    fun reportTitleCount(context: Context?, id: Long, title: String?, count: Int) {
        val res = context?.resources ?: return
        val m: MutableMap<String, Any> = HashMap()
        m[res.getString(R.string.param_module_id)] = id
        m[res.getString(R.string.param_module_name)] = title ?: ""
        m[res.getString(R.string.param_ones_call_gross_times)] = count
        EventTracker.sendConvertedEvent(res.getString(R.string.event_id_module_tab_title), m)
    }

    fun reportTitleCode(context: Context?, id: Long, title: String?, count: Int) {
        val res = context?.resources ?: return
        val m: MutableMap<String, Any> = HashMap()
        m[res.getString(R.string.param_module_id)] = id
        m[res.getString(R.string.param_module_name)] = title ?: ""
        // Unlike reportTitleCount, which stores count as a total call count, this method stores it
        // under the content status key.
        m[res.getString(R.string.param_content_status)] = count
        EventTracker.sendConvertedEvent(res.getString(R.string.event_id_module_return_code), m)
    }
}
