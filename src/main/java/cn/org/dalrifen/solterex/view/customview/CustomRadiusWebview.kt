/*
 * DSWebView subclass that rounds its corners by drawing, after the content, a path that covers
 * everything outside a rounded rectangle using the CLEAR transfer mode. The rectangle takes its
 * size from measurement or size changes and is shifted down by scrollY on each frame, so the
 * rounding follows the visible viewport rather than the top of the content. The radius starts as a
 * converted dimension and can be replaced with setRadius.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import cn.org.dalrifen.solterex.utils.ViewUtil

class CustomRadiusWebview(context: Context, attrs: AttributeSet?) : DSWebView(context, attrs) {
    private lateinit var rectF: RectF
    private var radius = 10F
    private var viewWidth = 100
    private var viewHeight = 100
    private var clipPath = Path()
    private var clipPaint = Paint()

    private fun init() {
        radius = ViewUtil.dimenToPx(12).toFloat()
    }

    private val clearingClipPaint: Paint
        get() {
            // CLEAR ignores the colour and writes transparent pixels wherever the path fills.
            clipPaint.color = Color.TRANSPARENT
            clipPaint.style = Paint.Style.FILL
            clipPaint.isAntiAlias = true
            clipPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            return clipPaint
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clear everything outside the rounded rect so the corners become transparent
        clipPath.reset()
        // INVERSE_WINDING makes the path fill the area outside the rounded rect, so only the
        // corners get cleared.
        clipPath.fillType = Path.FillType.INVERSE_WINDING
        rectF.set(0F, scrollY.toFloat(), viewWidth.toFloat(), (scrollY + viewHeight).toFloat())
        clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CW)
        canvas.drawPath(clipPath, clearingClipPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A zero measurement keeps the previous size, which starts at 100x100.
        if (measuredWidth != 0)
            viewWidth = measuredWidth
        if (measuredHeight != 0)
            viewHeight = measuredHeight
        // The rect starts at scrollY because the canvas is translated by the scroll offset. It is
        // created on measure and moved to the current scroll offset in onDraw.
        rectF = RectF(0F, scrollY.toFloat(), viewWidth.toFloat(), (scrollY + viewHeight).toFloat())
    }

    init {
        init()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }
}
