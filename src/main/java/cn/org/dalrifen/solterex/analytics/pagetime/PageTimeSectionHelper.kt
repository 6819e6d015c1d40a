/*
 * Holds one PageTimeSection per screen: initPageTimeActivity creates and starts it, while
 * initPageTimeFragment creates it unstarted and links it to the enclosing fragment's or activity's
 * preSection. trackPageTime stops the section, reports its total duration through AnalyticsManager
 * unless it is empty, then resets it; every call does nothing before an init.
 */
package cn.org.dalrifen.solterex.analytics.pagetime

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager

/**
 * 创建、管理并上报PageTimeSection
 */
class PageTimeSectionHelper {
    private var pageTimeSection: PageTimeSection? = null

    private fun createPageTimeSection() {
        pageTimeSection = PageTimeSection()
    }

    private fun reportPageLoadTime(context: Context?, pageName: String, pageTimeSection: PageTimeSection?) {
        // The comparison with false also skips a null section, so nothing is sent then.
        if (pageTimeSection?.isEmpty() == false) {
            AnalyticsManager.trackPageLoadTime(context, pageName, pageTimeSection.getTotalDuration())
        }
    }

    fun endPageTime() {
        pageTimeSection?.stop()
    }

    fun getPageTime(): PageTimeSection? {
        return pageTimeSection
    }

    fun initPageTimeActivity() {
        createPageTimeSection()
        startPageTime()
    }

    fun initPageTimeFragment(fragment: Fragment) {
        createPageTimeSection()
        val parent = fragment.parentFragment
        val activity: FragmentActivity? = fragment.activity
        // 继承父Fragment或所在Activity的前置耗时段
        if (parent is IPageTimeSection) {
            pageTimeSection?.parent = parent.preSection
        } else if (activity is IPageTimeSection) {
            pageTimeSection?.parent = activity.preSection
        }
    }

    fun resetPageTime() {
        pageTimeSection?.reset()
    }

    fun startPageTime() {
        pageTimeSection?.start()
    }

    fun trackPageTime(context: Context?, pageName: String?) {
        // A null or empty page name leaves the section untouched.
        if (pageTimeSection != null && pageName != null && pageName.isNotEmpty()) {
            pageTimeSection?.stop()
            reportPageLoadTime(context, pageName, pageTimeSection)
            resetPageTime()
        }
    }
}
