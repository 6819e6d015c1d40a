/*
 * Builds analytics events for menu, bar and button actions. Each method resolves every property
 * key and the event id from string resources, packs the caller's values into a fresh HashMap and
 * hands it to EventTracker. A null context skips the event with no error, except in reportMap,
 * which needs no context.
 */
package app.constants2

import analytics.EventTracker
import android.content.Context
import ext.getString4
import cn.org.dalrifen.solterex.R
import java.util.HashMap

object ActionEventReporter {
    fun reportMenuClick(context: Context?, id: Long, name: String, menuName: String) {
        // Keys are resource strings, so renaming or translating a resource changes the key the
        // tracker receives.
        val res = context?.resources ?: return
        val m: MutableMap<String, Any> = HashMap()
        m[res.getString(R.string.param_id)] = id
        m[res.getString(R.string.param_id_name)] = name
        m[res.getString(R.string.param_catalog_name)] = menuName
        EventTracker.sendConvertedEvent(res.getString(R.string.event_id_menu_bar), m)
    }

    fun reportNameCount(context: Context?, id: Long, name: String?, source: Int) {
        val res = context?.resources ?: return
        val m: MutableMap<String, Any> = HashMap()
        m[res.getString(R.string.param_id)] = id
        // A null name is sent as an empty string because the map does not accept null values.
        m[res.getString(R.string.param_id_name)] = name ?: ""
        // Both count keys get a fixed 1, so each call counts as exactly one occurrence.
        m[res.getString(R.string.param_bar_call_num)] = 1
        m[res.getString(R.string.param_from)] = source
        m[res.getString(R.string.param_call_num)] = 1
        EventTracker.forwardEventWithProps(res.getString(R.string.event_id_bar_click), m)
    }

    fun reportMap(map: Map<String, Any?>) {
        // Forwards the caller's map unchanged; only the event id is resolved here, through
        // getString4.
        EventTracker.sendConvertedEvent(getString4(R.string.event_id_share_url), map)
    }


    fun reportContentEvent(context: Context?, id: Long, name: String, content: String, count: Int) {
        val res = context?.resources ?: return
        val m: MutableMap<String, Any> = HashMap()
        m[res.getString(R.string.param_id)] = id
        m[res.getString(R.string.param_id_name)] = name
        m[res.getString(R.string.param_button_type_name)] = content
        m[res.getString(R.string.param_button_click_count)] = count
        EventTracker.sendConvertedEvent(res.getString(R.string.event_id_button_not_click), m)
    }

    fun reportNameCode(context: Context?, id: Long, name: String, count: Int) {
        val res = context?.resources ?: return
        val m: MutableMap<String, Any> = HashMap()
        m[res.getString(R.string.param_id)] = id
        m[res.getString(R.string.param_id_name)] = name
        m[res.getString(R.string.param_type_name)] = count
        EventTracker.sendConvertedEvent(res.getString(R.string.event_id_bar_code_click), m)
    }
}
