/*
 * Draws a ring split into a progress arc and a background arc that together cover 360 degrees,
 * running clockwise from the top. init reads colors, stroke widths, the gradient flag and a
 * starting ratio from the RankView styleable. setProgressInner or setProgressByCount turn a ratio
 * into sweepAngle. onDraw sizes the ring from the wider stroke, rotates the canvas so angle 0
 * points up, and paints each arc with a solid color or a SweepGradient.
 */
package cn.org.dalrifen.solterex.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.R
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min

class RankView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    // 画笔
    private val paint: Paint
    private var radius = 0f
    /**
     * Degrees of the progress arc, kept equal to 360 times progressRatio by both setters.
     */
    private var sweepAngle = 0.0f
    private val defaultSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        140f,
        resources.displayMetrics
    ).toInt()

    @ColorInt
    private var progressColor = ContextCompat.getColor(context, 2131099717)

    @ColorInt
    private var backgroundColor =
        ContextCompat.getColor(context, 2131100734)

    // 线条的宽度，如果不设置，那么两者的宽度都使用此值
    private var progressWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics)

    private var backgroundWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics)

    // 进度条绘制进度
    var progressRatio = 1f
        private set
    var useGradient = false
    lateinit var progressGradientColors: Array<Int?>
    lateinit var backgroundGradientColors: Array<Int?>

    init {
        backgroundGradientColors = arrayOfNulls(2)
        progressGradientColors = arrayOfNulls(2)

        // 画笔属性
        paint = Paint()

        // 如果有自定义属性的话，就读取自定义属性
        if (attributeSet != null) {
            // Attributes are read by index into the RankView styleable, so the indices must match
            // the order of its declared attributes.
            val attrs: TypedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.RankView
            )
            progressColor = attrs.getColor(
                0,
                progressColor
            )
            backgroundColor = attrs.getColor(
                4,
                backgroundColor
            )
            progressWidth = attrs.getDimension(
                8,
                progressWidth
            )
            backgroundWidth = attrs.getDimension(
                7,
                backgroundWidth
            )
            useGradient = attrs.getBoolean(
                9,
                false
            )
            // Gradient colors are read only when the flag is set; a missing gradient attribute
            // falls back to the solid color.
            if (useGradient) {
                progressGradientColors[0] = attrs.getColor(
                    2,
                    progressColor
                )
                progressGradientColors[1] = attrs.getColor(
                    1,
                    progressColor
                )
                backgroundGradientColors[0] = attrs.getColor(
                    6,
                    backgroundColor
                )
                backgroundGradientColors[1] = attrs.getColor(
                    5,
                    backgroundColor
                )
            }
            // Without a progress attribute the ratio starts at 0.5, a 180 degree sweep.
            setProgressInner(
                attrs.getFloat(
                    3,
                    0.5f
                )
            )
            attrs.recycle()
        }

        // 画笔
        paint.apply {
            // 设置抖动
            isDither = true
            // 设置画笔样式
            style = Paint.Style.STROKE
            // 设置画笔的宽度
            strokeWidth = progressWidth
            // 设置是否抗锯齿
            isAntiAlias = true
            // 设置画笔的颜色（默认进度颜色）
            color = ContextCompat.getColor(context, 2131099717)
        }
    }

    /**
     * Values above 1 are cut to 1, so 1.3 gives ratio 1 and sweepAngle 360.
     */
    private fun setProgressInner(progress: Float) {
        var progress = progress
        // 设置进度有范围要求
        if (progress > 1f) {
            progress = 1f
        }
        progressRatio = progress
        sweepAngle = 360 * progress
    }

    /**
     * Stops put the start color at 0, the end color at the arc's midpoint and the start color
     * again at its end; sweepAngle 90 gives 0, 0.125 and 0.25. The gradient is drawn inside
     * onDraw's rotated canvas, so position 0 sits at the top.
     */
    fun progressShader(): Shader {
        return SweepGradient(
            width / 2f, height / 2f,
            intArrayOf(
                progressGradientColors[0]!!,
                progressGradientColors[1]!!,
                progressGradientColors[0]!!
            ),
            floatArrayOf(0f, sweepAngle / 360 / 2, sweepAngle / 360)
        )
    }

    /**
     * Stops run from the progress end to 1; sweepAngle 90 gives 0.25, 0.375 and 1.
     */
    fun backgroundShader(): Shader {
        return SweepGradient(
            width / 2f, height / 2f,
            intArrayOf(
                backgroundGradientColors[0]!!,
                backgroundGradientColors[1]!!, backgroundGradientColors[0]!!
            ),
            floatArrayOf(
                sweepAngle / 360, (1 - sweepAngle / 360) / 2, 1f
            )
        )
    }

    fun reset() {
    }

    /**
     * Ratio is count over both counts summed, so 30 and 90 give 0.25 and a 90 degree sweep. Unlike
     * setProgressInner, this redraws at once.
     */
    fun setProgressByCount(count: Long, backgroundCount: Long) {
        progressRatio = count.toFloat() / (backgroundCount + count)
        sweepAngle = 360 * progressRatio
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Using the wider stroke keeps both arcs inside the view. A 300 px view with strokes of 40
        // and 30 gives radius 130, leaving 20 px for half the stroke.
        val strokeWidth = max(progressWidth, backgroundWidth)
        radius = (min(width, height) - strokeWidth) / 2.0f

        // 圆弧的外接矩形区域，圆心加上半径，再减去边线的宽度
        val arcRect = RectF(
            (width / 2 - radius), (height / 2 - radius), (width / 2
                    + radius), (height / 2 + radius)
        )

        // 画背景圆弧
        canvas.apply {
            // save and restore bracket the rotation, so it does not affect later drawing on this
            // canvas.
            save()
            rotate(270f, this@RankView.width / 2f, this@RankView.height / 2f)
            // Each arc is drawn only when it has length: a full ratio skips the background, a zero
            // ratio skips the progress.
            if (progressRatio < 1) {
                paint.strokeWidth = backgroundWidth
                if (useGradient && backgroundGradientColors.isNotEmpty()) {
                    paint.shader = backgroundShader()
                } else {
                    paint.color = backgroundColor
                }

                // Each arc starts half a degree early and sweeps half a degree more, so the arcs
                // overlap slightly at both joins, with progress painted on top.
                drawArc(
                    arcRect, sweepAngle.toFloat() - 0.5f, (360 - sweepAngle.toFloat() + 0.5f),
                    false, paint
                )
            }
            if (progressRatio > 0) {
                paint.strokeWidth = progressWidth
                if (useGradient && progressGradientColors.isNotEmpty()) {
                    paint.shader = progressShader()
                } else {
                    paint.color = progressColor
                }
                // 画进度圆弧
                drawArc(
                    arcRect, -0.5f, (sweepAngle.toFloat() + 0.5f),
                    false, paint
                )
            }
            restore()
        }
    }

    /**
     * EXACTLY and UNSPECIFIED keep the spec's size, while AT_MOST shrinks to at most the 140 dp
     * default.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var measureWidth = widthSize
        var measureHeight = heightSize
        if (widthMode == MeasureSpec.AT_MOST) {
            measureWidth = min(widthSize, defaultSize)
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            measureHeight = min(heightSize, defaultSize)
        }
        setMeasuredDimension(measureWidth, measureHeight)
    }
}
