/*
 * Pages through a list of image paths, giving each page a zoomable TouchImageView that loads its
 * image fit-to-center. Tapping any page finishes the hosting activity. The page key handed to the
 * pager is the view itself, which is what lets isViewFromObject and destroyItem work from the
 * object alone.
 */
package cn.org.dalrifen.solterex.module.photoview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.customview.TouchImageView
import java.lang.ref.WeakReference

open class PreviewPagerAdapter(act: Activity, private val paths: List<String>) :
    PagerAdapter() {
    /**
     * A weak reference keeps the adapter from holding the activity alive; a tap after the activity
     * is collected does nothing.
     */
    private val activityRef = WeakReference<Activity>(act)

    /**
     * Subclasses can override this to change how each page's image is loaded.
     */
    protected open fun loadImage(touchImageView: TouchImageView, url: String) {
        touchImageView.load(url, scaleType = ImageView.ScaleType.FIT_CENTER)
    }

    /**
     * Identity works here because instantiateItem returns the added view as the page object.
     */
    override fun isViewFromObject(v: View, o: Any) = v == o

    override fun getCount() = paths.size

    override fun destroyItem(container: ViewGroup, pos: Int, `object`: Any) = container.removeView(`object` as View)

    override fun instantiateItem(container: ViewGroup, pos: Int): Any {
        val img = TouchImageView(container.context)
        loadImage(img, paths[pos])
        // Every page closes the activity on tap.
        img.setOnClickListener { activityRef.get()?.finish() }
        container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return img
    }
}
