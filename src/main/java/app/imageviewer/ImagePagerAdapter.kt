/*
 * Pages through image paths or URLs, one zoomable TouchImageView per page, which is also the key
 * object for the pager. loadImage is open so subclasses can change how a page is filled. Tapping
 * any page finishes the host activity, held weakly, and then reports the click.
 */
package app.imageviewer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.customview.TouchImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.lang.ref.WeakReference

open class ImagePagerAdapter(activity: Activity, paths: List<String>) : PagerAdapter() {

    private val activityRef = WeakReference(activity)
    private val paths: List<String>

    /**
     * The default fits the whole image inside the view. instantiateItem calls this for each new
     * page.
     */
    open fun loadImage(touchImageView: TouchImageView, url: String) {
        touchImageView.loadImage(url, scale = ImageView.ScaleType.FIT_CENTER)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return paths.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val imageView = TouchImageView(context)
        loadImage(imageView, paths[position])
        imageView.setOnClickListener(View.OnClickListener { view: View? ->
            val activity = activityRef.get()
            // A collected activity is skipped; the click is still tracked.
            activity?.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })
        container.addView(imageView, -1, -1)
        return imageView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    init {
        this.paths = paths
    }
}
