/*
 * Shows a queue of full-screen guide images over an activity, one at a time, and advances on each
 * tap. attachTo adds the view to the decor view at full size, and addConfigs starts showing only
 * if nothing is current. Each click reports the current config's click value, then showCurrent
 * takes the next config or, once the queue is empty, removes the view from its parent.
 */
package cc.norrozo.showcaselib.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ImageGuide(context: Context?): View(context),View.OnClickListener{

    private val configs = mutableListOf<ImageGuideConfig>()
    private var currentConfig : ImageGuideConfig? = null
    private  val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val location = IntArray(2)
    private var bitmap : Bitmap? = null
    private var clickCallback  : ClickCallback? = null

    init {
        setOnClickListener(this)
    }

    fun addConfigs(vararg new : ImageGuideConfig) : ImageGuide{
        if(new.isNotEmpty()) {
            configs.addAll(new)
            if(currentConfig == null) {
                showCurrent()
            }
        }
        return this
    }

    private fun showCurrent(){
        // Resetting to (0,0) marks the target position as not yet measured, so onDraw looks it up
        // again for the new config.
        location[1] = 0
        location[0] = 0
        if(configs.isEmpty()) {
            currentConfig = null
            (parent as? ViewGroup)?.removeView(this)
            return
        }
        val cur = configs.removeFirst()
        bitmap = BitmapFactory.decodeResource(context.resources,cur.imageRes())
        currentConfig = cur
        invalidate()
    }

    fun attachTo(activity: Activity?){
        (activity?.window?.decorView as? ViewGroup)?.addView(this,-1,-1)
    }

    fun getClickCallback(): ClickCallback? = clickCallback

    fun setClickCallback(clickCallback: ClickCallback?) {
        this.clickCallback = clickCallback
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // With nothing showing, a click is only tracked; otherwise the callback gets the current
        // value before showCurrent replaces the config.
        if(currentConfig == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        clickCallback?.onItemClicked(currentConfig!!.clickValue())
        showCurrent()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDraw(canvas: Canvas) {
        val cur = currentConfig ?: return
        val bit = bitmap ?: return
        canvas.drawColor(context.resources.getColor(cur.backgroundColorRes()))
        // The position is looked up at draw time, after the target has been laid out. For example,
        // a target at window (100,400) with offsets (-20,60) puts the bitmap's top-left at
        // (80,460); with no target the offsets count from the window origin.
        if(location[0]==0 && location[1]==0) {
            cur.target()?.getLocationInWindow(location)
        }

        canvas.drawBitmap(bit,(location[0]+cur.offsetX()).toFloat(),(location[1]+cur.offsetY()).toFloat(),paint)
    }

    interface  ClickCallback{
        fun onItemClicked(value : Int)
    }
}
