/*
 * Draws a numeric badge as a circle for single digits or a rounded pill for larger numbers, sizing
 * itself through its own bounds. Builder collects colors, text size, radius, padding and the cap,
 * converting sp and dp to pixels in its setters. build hands it to the private constructor, which
 * copies the values into fields and paints and computes the first bounds. setNumber clamps the
 * number, recomputes bounds, invalidates and asks the weakly held view to lay out again, because
 * the intrinsic size reported to layout is the bounds size.
 */
package cn.org.dalrifen.solterex.component.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt

import cn.org.dalrifen.solterex.R

import java.lang.ref.WeakReference

import kotlin.jvm.JvmStatic

class BadgeDrawable private constructor(builder: Builder) : Drawable() {

    class Builder(val context: Context, val attachView: View) {
        var textSize: Float
        var num = 0
        var maxNum: Int
        var backgroundColor: Int
        var textColor: Int
        var badgeRadius: Float
        var padding: Float
        var autoChangeStyle: Boolean
        var isExactlyMode: Boolean
        var typeface: Typeface? = null

        private fun spToPx(sp: Float): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
        }

        private fun dipToPx(dip: Float): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.resources.displayMetrics)
        }

        fun setNum(num: Int): Builder {
            this.num = num
            return this
        }

        fun setTextSize(size: Float): Builder {
            this.textSize = spToPx(size)
            return this
        }

        fun setBadgeRadius(radius: Float): Builder {
            this.badgeRadius = dipToPx(radius)
            return this
        }

        fun setPadding(padding: Float): Builder {
            this.padding = dipToPx(padding)
            return this
        }

        fun setBackgroupColor(@ColorInt backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun setTextColor(@ColorInt textColor: Int): Builder {
            this.textColor = textColor
            return this
        }

        fun setMaxNum(maxNum: Int): Builder {
            this.maxNum = maxNum
            return this
        }

        fun setTypeface(typeface: Typeface?): Builder {
            this.typeface = typeface
            return this
        }

        fun build(): BadgeDrawable {
            return BadgeDrawable(this)
        }

        /**
         * textSize is converted from 10sp, but badgeRadius 60 and padding 24 are raw pixels, since
         * only the setters convert from dp.
         */
        init {
            textSize = spToPx(10f)
            maxNum = 99
            backgroundColor = context.resources.getColor(R.color.navigate_color)
            textColor = Color.WHITE
            badgeRadius = 60f
            padding = 24f
            autoChangeStyle = true
            isExactlyMode = false
        }
    }

    /**
     * Held weakly so the badge does not keep the view alive; once the view is collected, setNumber
     * skips the layout request.
     */
    private val attachViewRef: WeakReference<View?> = WeakReference(builder.attachView)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var maxNum: Int
    private var number: Int
    private var autoChangeStyle: Boolean
    private var exactlyMode: Boolean
    private val badgeRadius: Float
    private val padding: Float

    /**
     * -1 means the width has not been measured yet.
     */
    private var cachedTextWidth = -1
    private var displayText = ""

    override fun draw(canvas: Canvas) {
        if (bounds.isEmpty || !isVisible) {
            return
        }
        val rect = RectF()
        rect.set(bounds)
        if (autoChangeStyle) {
            // With autoChangeStyle, numbers above 9 get a pill whose corner radius is half of
            // badgeRadius, which is half the pill height.
            if (number > 9) {
                canvas.drawRoundRect(rect, badgeRadius / 2f, badgeRadius / 2f, backgroundPaint)
            } else {
                // Bounds always start at 0,0, so exactCenterX is half the width, the radius of a
                // circle filling the square bounds.
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.exactCenterX(), backgroundPaint)
            }
        } else {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.exactCenterX(), backgroundPaint)
        }
        // A negative number can come only from the builder, since setNumber clamps to 0; it draws
        // the background without text.
        if (number >= 0) {
            drawBadgeText(canvas)
        }
    }

    private fun drawBadgeText(canvas: Canvas) {
        val textBound = Rect()
        displayText = badgeText
        textPaint.getTextBounds(displayText, 0, displayText.length, textBound)
        // Paint.Align.CENTER centers the text horizontally; the baseline drops by half the
        // measured text height, an integer division, to center it vertically.
        canvas.drawText(displayText, bounds.exactCenterX(), bounds.exactCenterY() + textBound.height() / 2, textPaint)
    }

    /**
     * Numbers above maxNum are capped, so 150 with maxNum 99 shows "99+".
     */
    private val badgeText: String
        get() = if (number <= maxNum) {
            number.toString()
        } else {
            "$maxNum+"
        }

    //更新文字宽高缓存
    private val textWidth: Int
        get() {
            // Re-measures only when nothing is cached or the text length differs from the last
            // drawn text; going from 12 to 34 keeps the cached width.
            if (cachedTextWidth == -1 || badgeText.length != displayText.length) {
                cachedTextWidth = textPaint.measureText(badgeText).toInt()
            }
            return cachedTextWidth
        }

    private fun updateBounds() {
        // With badgeRadius 13dp and padding 4dp, 5 gets a 13dp square, while 42 gets a box 8dp
        // plus the text width wide and 13dp high.
        if (number > 9) {
            setBounds(0, 0, (padding * 2 + textWidth).toInt(), badgeRadius.toInt())
        } else {
            setBounds(0, 0, badgeRadius.toInt(), badgeRadius.toInt())
        }
    }

    /**
     * Intrinsic size equals the current bounds, so layout sees whatever updateBounds last set.
     */
    override fun getIntrinsicWidth(): Int = bounds.width()

    override fun getIntrinsicHeight(): Int = bounds.height()

    fun setNumber(number: Int) {
        // Negative input becomes 0; an unchanged number skips the bounds, redraw and layout work.
        val newNumber = Math.max(0, number)
        if (this.number != newNumber) {
            this.number = newNumber
            updateBounds()
            invalidateSelf()
            val attachView = attachViewRef.get()
            attachView?.requestLayout()
        }
    }

    override fun setAlpha(i: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        //单位都是dp
        fun createNormalBadge(context: Context, num: Int, attachView: View, radius: Float = 13f): BadgeDrawable {
            return createNormalBadge(context, num, attachView, radius,
                    context.resources.getColor(R.color.navigate_color),
                    Color.WHITE, null)
        }

        @JvmStatic
        fun createNormalBadge(context: Context, attachView: View, radius: Float = 13f): BadgeDrawable {
            return createNormalBadge(context, 1, attachView, radius)
        }

        /**
         * Padding is fixed at 4dp and maxNum at 99; radius is in dp and converted by the builder.
         */
        fun createNormalBadge(context: Context, num: Int, attachView: View,
                              radius: Float = 13f, @ColorInt backgroundColor: Int,
                              @ColorInt textColor: Int, typeface: Typeface?): BadgeDrawable {
            return Builder(context, attachView)
                    .setBadgeRadius(radius)
                    .setPadding(4f)
                    .setNum(num)
                    .setMaxNum(99)
                    .setBackgroupColor(backgroundColor)
                    .setTextColor(textColor)
                    .setTypeface(typeface)
                    .build()
        }
    }

    init {
        maxNum = builder.maxNum
        autoChangeStyle = builder.autoChangeStyle
        exactlyMode = builder.isExactlyMode
        badgeRadius = builder.badgeRadius
        padding = builder.padding
        number = builder.num
        backgroundPaint.color = builder.backgroundColor
        textPaint.color = builder.textColor
        textPaint.textSize = builder.textSize
        textPaint.textAlign = Paint.Align.CENTER
        builder.typeface?.let {
            textPaint.typeface = it
        }
        // Bounds are computed here so the intrinsic size is valid before the first setNumber.
        updateBounds()
    }
}
