/*
 * Draws a dimmed overlay with a rounded transparent cutout over the rect of the attached
 * CommonGuideView. On each draw, updateMask rebuilds the mask in an offscreen bitmap, and the
 * bitmap is then copied to the screen. commonGuideView must be assigned before the first draw.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import ext.dpToPxInt
import app.color.getColor
import kotlin.jvm.JvmOverloads

class RoundGuideHoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    lateinit var commonGuideView: CommonGuideView
    var radius: Int = 4.dpToPxInt()

    val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    lateinit var tempBitmap: Bitmap
    lateinit var tempCanvas: Canvas

    /**
     * The bitmap is created once, at the view's size on the first call, so width and height must
     * be non-zero by then.
     */
    fun updateMask() {
        if (!this::tempBitmap.isInitialized) {
            tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            tempCanvas = Canvas(tempBitmap)
        }
        tempCanvas.apply {
            // The bitmap is cleared first so the previous mask does not carry over. The hole is
            // then cut only in this bitmap, so CLEAR erases mask pixels rather than what lies
            // under the view.
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            drawColor(commonGuideView.maskColor.getColor())
            commonGuideView.rect.apply {
                drawRoundRect(
                    left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(),
                    radius.toFloat(), radius.toFloat(), holePaint
                )
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        updateMask()
        canvas.drawBitmap(tempBitmap, 0f, 0f, null)
    }
}
