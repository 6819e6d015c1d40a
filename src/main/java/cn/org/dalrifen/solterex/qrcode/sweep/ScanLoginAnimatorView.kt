/*
 * Draws a sweep bitmap centred horizontally and moves it down the view over and over. An infinite
 * 3-second ValueAnimator stores each new vertical offset and asks for a redraw, which onDraw
 * reads. Call start to begin the motion and stop to cancel it.
 */
package cn.org.dalrifen.solterex.qrcode.sweep

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.DensityUtils

@Keep
class ScanLoginAnimatorView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {
    private var bitmap: Bitmap? = BitmapFactory.decodeResource(context.resources, R.drawable.qr_code_ic_sweep)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var offsetY = 0f

    /**
     * The top edge travels from 0 to the screen height minus 100dp; on a 2000px screen where 100dp
     * is 300px, it moves from 0 to 1700.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(
        0f,
        (ViewUtil.getScreenHeight(context) - DensityUtils.dp2px(100F)).toFloat()
    ).setDuration(3000).apply {
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            offsetY = it.animatedValue as Float
            // postInvalidate may be called from any thread, and it schedules onDraw with the new
            // offset.
            postInvalidate()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        // If decoding the resource returned null, nothing is drawn.
        val bitmap = bitmap ?: return
        // For example, a width of 1080 and a 480px bitmap give left = 300.
        val left = (width - bitmap.width).toFloat() / 2
        val top = offsetY
        canvas.drawBitmap(bitmap, left, top, paint)
    }

    fun start() {
        animator.start()
    }

    fun stop() {
        animator.cancel()
    }
}
