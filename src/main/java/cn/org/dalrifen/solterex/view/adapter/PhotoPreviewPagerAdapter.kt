/*
 * Pages through local photos full screen. Each page is one zoomable image view, created on demand
 * and removed when the pager discards it. A tap on a page is forwarded to the hosting
 * PhotoPreviewActivity.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.activity.PhotoPreviewActivity
import cn.org.dalrifen.solterex.view.customview.TouchImageView
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile

import java.lang.ref.WeakReference

class PhotoPreviewPagerAdapter(activity: Activity,  val images: List<LocalFile>) : PagerAdapter(){
    /**
     * The activity is held weakly so pager pages do not keep it alive; a tap after it has been
     * collected does nothing.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val ctx = container.context
        val photo = TouchImageView(ctx)
        photo.load(images[position].path, scaleType = ImageView.ScaleType.FIT_CENTER)
        photo.setOnClickListener {
            val  context=activityRef.get()
            if (context is PhotoPreviewActivity){
                context.onImgClick(photo)
            }
        }
        // Passing -1 for width and height means MATCH_PARENT, so each image fills the page.
        container.addView(photo, -1, -1)
        return photo
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
