/*
 * Pages through LocalFile images, building one zoomable TouchImageView per page that loads the
 * file's path scaled to fit. Each page view is also the key object returned to the pager, so
 * destroyItem removes it directly and isViewFromObject compares the view with it. Taps are
 * forwarded to the hosting PhotoPreviewActivity and reported to the analytics helper.
 */
package app.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.activity.PhotoPreviewActivity
import cn.org.dalrifen.solterex.view.customview.TouchImageView
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.lang.ref.WeakReference

class ImagePreviewAdapter(activity: Activity, images: List<LocalFile>) : PagerAdapter() {

    /**
     * Held weakly so the adapter and its click listeners do not keep the activity from being
     * collected.
     */
    private val activityRef = WeakReference(activity)
    val images: List<LocalFile>

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val photoView = TouchImageView(context)
        photoView.loadImage(
            source = images[position].path,
            scale = ImageView.ScaleType.FIT_CENTER
        )
        photoView.setOnClickListener(View.OnClickListener { imgview: View? ->
            val activity = activityRef.get()
            // A collected activity, or one of another type, skips the callback; the click is still
            // tracked.
            if (activity is PhotoPreviewActivity) {
                activity.onImgClick(photoView)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(imgview)
        })
        // -1 is MATCH_PARENT for both width and height, so each page fills the pager.
        container.addView(photoView, -1, -1)
        return photoView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    init {
        this.images = images
    }
}
