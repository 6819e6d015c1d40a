/*
 * Supplies the page count and page removal for looping banners; subclasses still create and add
 * the pages.
 */
package cn.org.dalrifen.solterex.view.adapter.viewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter of looping banners: with two or more items it reports [LOOP_TIMES] rounds of the
 * list, so a subclass shows list[position % list.size] in instantiateItem and the pager can keep
 * turning forward; pages are the views that instantiateItem added.
 */
abstract class BannerPagerAdapter<T>(val list: List<T>) : PagerAdapter() {

    companion object {
        const val LOOP_TIMES = 100
    }

    /**
     * Three banners report 300 pages; a single banner reports 1 and an empty list reports 0, so
     * neither of these loops.
     */
    override fun getCount(): Int = if (list.size > 1) list.size * LOOP_TIMES else list.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * Only View objects are removed, which matches isViewFromObject taking the page object to be
     * the view itself.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? View)?.let { container.removeView(it) }
    }
}
