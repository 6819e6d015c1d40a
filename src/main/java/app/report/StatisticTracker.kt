/*
 * Turns clicks, stream plays and page views into analytics events. Clicks and page views go to
 * ReportUploader's stored queue, while stream plays go straight to EventTracker. Fragment page
 * views take two steps on the main thread: trackFragment records a FragmentRef in trackedFragments
 * and schedules a check 300 ms later, and that check reports only if the entry is still there and
 * the fragment is visible and resumed. Page-view events are built and queued on a separate
 * "statistic" handler thread.
 */
package app.report

import analytics.EventTracker
import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import ext.getString4
import app.constants2.PageVisibleAware
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.bean.StreamData
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

object StatisticTracker {
    @get:JvmName("lazyHandler")
    private val handler by lazy {
        createHandler()
    }
    /**
     * Fragments awaiting their delayed visibility check; FragmentRef equality lets a fresh wrapper
     * find or remove the entry for the same fragment.
     */
    private val trackedFragments = CopyOnWriteArrayList<FragmentRef>()
    @JvmStatic
    fun trackClick(value: String?) {
        // Null or empty input sends nothing; the JSON is nested as a map under the page_properties
        // key of a Click event.
        if (value != null && value.isNotEmpty()) {
            val page = HashMap<String, Any>()
            page[getString4(R.string.page_properties)] =JsonUtils.parseToMap(value)
            ReportUploader.getInstance().trackEvent(getString4(R.string.Click),page)
        }
    }
    @JvmStatic
    fun trackStreamData(value:String?){
        if (!value.isNullOrEmpty()) {
            // Malformed JSON is logged and treated like missing data; an event needs a non-null
            // stream id, while the other fields may be null.
            val streamData = try {
                JsonUtils.gson.fromJson(value, StreamData::class.java)
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
            if (streamData != null && streamData.id != null) {
                // IsLiving is always reported as true for a play event.
                val properties =
                    mutableMapOf<String, Any?>(
                        getString4(R.string.SID_StreamCreatorID) to streamData.creatorId,
                        getString4(R.string.SID_IsLiving) to true,
                        getString4(R.string.SID_StreamID) to streamData.id,
                        getString4(R.string.SID_StreamTitle) to streamData.title,
                        getString4(R.string.SID_StreamCreator) to streamData.creator
                    )
                EventTracker.sendConvertedEvent(getString4(R.string.VID_PlayStream), properties)
            }
        }
    }
    @MainThread
    fun trackFragment(fragment: Fragment?, untrack: Boolean = false) {
        // Fragments without a view are ignored, so a call made before the view exists tracks
        // nothing.
        if (fragment == null || fragment.view == null) {
            return
        }
        val ref = FragmentRef(fragment)
        // If a check is already pending, untrack removes the entry so the delayed check gives up,
        // and a repeated track call changes nothing.
        if (trackedFragments.contains(ref)) {
            if (untrack) {
                trackedFragments.remove(ref)
            }
            return
        }
        // Untracking a fragment that has no pending check does nothing.
        if (!untrack) {
            trackedFragments.add(ref)
            // Waits DELAY_MS (300 ms) before checking visibility, then runs the check on the
            // main thread.
            Handler(Looper.getMainLooper()).postDelayed({ trackFragmentDelayed(ref) }, DELAY_MS)
        }
    }
    @JvmStatic
    @MainThread
    fun trackActivity(activity: Activity?) {
        if (activity == null) {
            return
        }
        // Activities are reported at once on the statistic thread, with no delay or visibility
        // check, unlike fragments.
        getHandler().post { trackActivityNow(activity) }
    }
    private fun trackFragmentDelayed(ref: FragmentRef) {
        // A failed remove means the fragment was untracked before the 300 ms passed, so nothing is
        // reported.
        if (!trackedFragments.remove(ref)) {
            return
        }
        val fragment = ref.get()
        // The fragment may have been collected, hidden or paused during the delay.
        if (fragment == null || !fragment.isVisible || !fragment.isResumed) {
            return
        }
        // The report is queued on the statistic thread, while onPageVisible runs here on the main
        // thread.
        getHandler().post { reportPageView(fragment) }
        val visibleAware = fragment as? PageVisibleAware
        visibleAware?.onPageVisible()
    }
    private fun trackActivityNow(activity: Activity) {
        reportPageView(activity)
    }
    private fun reportPageView(page: Any) {
        val properties = HashMap<String, Any>()
        // For a FlutterPageHost, shouldReport can veto the event, and page id, title and type are
        // added only when non-null.
        if (page is FlutterPageHost) {
            if (!page.shouldReport()) {
                return
            }
            properties.putIfNotNull(getString4(R.string.page_id), page.getPageId())
            properties.putIfNotNull(getString4(R.string.page_title), page.getPageTitle())
            properties.putIfNotNull(getString4(R.string.page_type), page.getPageType())
        }
        // class_name is always set, from the runtime class's simple name.
        properties[getString4(R.string.class_name)] = page.javaClass.simpleName
        ReportUploader.getInstance().trackEvent(getString4(R.string.PageView), properties)
        logMessage( "pv上报：" + page.javaClass.simpleName + "，" + page.hashCode())
    }

    private fun createHandler(): Handler {
        val thread = HandlerThread("statistic")
        thread.start()
        return Handler(thread.looper)
    }

    fun logMessage(msg: String) {
        LogUtils.i("abc", msg)
    }

    fun getHandler(): Handler {
        return handler
    }
}
