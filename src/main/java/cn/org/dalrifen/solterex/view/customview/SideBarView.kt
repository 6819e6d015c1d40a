/*
 * Draws a vertical letter index along the right edge. The selected letter is shown as a
 * highlighted dot, and a bubble bitmap slides in from the right while the bar is pressed.
 * dispatchTouchEvent maps each touch y to a letter index; updateSelection applies it, notifies the
 * listener and vibrates when the letter changes; animateRatio runs the 0..1 animationRatio that
 * places the bubble. onDraw must call drawLetters first because it stores thumbY and
 * selectedTextY, which drawBubble and drawSelectedLetter then read. onMeasure derives the row
 * height from the letter count, so replacing letters requests a new layout.
 */
package cn.org.dalrifen.solterex.view.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil
import kotlin.math.abs

/**
 * 定制右侧 SideBar view
 */
class SideBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 定义字母数组
     */
    var letters: Array<String>? = context.resources.getStringArray(2130903049)
        set(value) {
            // Null or empty arrays are ignored and the previous letters are kept. A new array
            // selects its first letter again and is measured again for its row height.
            if (value != null && value.isNotEmpty()) {
                field = value
                selectedIndex = 0
                requestLayout()
                invalidate()
            }
        }

    /**
     * Letter last seen by vibrateOnLetterChange; it starts as "A", so a first change onto a letter
     * equal to it does not vibrate.
     */
    private var currentLetter = "A"

    private var vibrator: Vibrator? = null

    /**
     * 定义画笔
     */
    private val letterPaint = Paint()
    private val bubblePaint: Paint = Paint()
    private var bitmapPaint: Paint = Paint()

    /*** 以下都是样式相关的属性 */
    private var letterColor: Int = ContextCompat.getColor(context, 2131099920)
    private var indicatorColor: Int = Color.parseColor("#be69be91")
    private var highlightTextColor: Int = ContextCompat.getColor(context, 2131100729)

    private var letterSize = context.resources.getDimensionPixelSize(2131165962).toFloat()
    private var bubbleTextSize = context.resources.getDimensionPixelSize(2131165492).toFloat()

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Row height, computed in onMeasure as (viewHeight - topPadding) / letter count with integer
     * division.
     */
    private var letterHeight = 0
    private var topPadding = 0

    private var selectedTextY = 0.0f

    // 触摸事件处理
    private var selectedIndex = 0
    /**
     * Copy of selectedIndex taken at the start of each touch event; comparing it with touchIndex
     * shows whether the touch moved to another row.
     */
    private var previousIndex = 0
    /**
     * Row under the touch; near or past the edges it can fall outside the array, so every use
     * range-checks it first.
     */
    private var touchIndex = 0

    private var touchY = 0

    /**
     * 定义触摸事件监听器
     */
    private var listener: OnTouchLetterChangeListener? = null

    // 按下滑块Y坐标
    private var thumbY = 0.0f

    // 字母中心X位置
    private var textX = 0f

    // 气泡图片边距
    private var bitmapPadding = 0

    /**
     * Decoded in init when attributes are present, recycled on detach and decoded again lazily by
     * drawBubble.
     */
    private var bubbleBitmap: Bitmap? = null
    /**
     * Half the bitmap height once init decodes the bitmap; the attribute value read just before it
     * is overwritten.
     */
    private var bitmapRadius = 0

    // 指示器是否展示气泡的动画
    var mRatioAnimator: ValueAnimator? = null

    // 指示器展示气泡动画百分比
    private var animationRatio = 0f

    // 气泡X位置
    private var bubbleX = 0f

    /**
     * 绘制气泡样式
     */
    private fun drawBubble(canvas: Canvas) {
        // 重新计算bubbleX的大小
        // 本身viewWidth + radius，一直到viewWidth - padding*2 - radius
        bubbleX = viewWidth + bitmapRadius.toFloat() - (bitmapPadding * 2 + bitmapRadius * 2.0f) * animationRatio
        // 最后bubble大小是bitmapRadius*2
        var bubbleLeft = bubbleX - bitmapRadius - ViewUtil.dimenToPx(20) * animationRatio
        // thumbY is the centre of the selected letter's dot, so the bitmap's top sits one radius
        // above it and the bubble is vertically centred on that dot. With bitmapRadius 30,
        // bitmapPadding 10 and viewWidth 100, bubbleX moves from 130 at ratio 0, off the right
        // edge, to 50 at ratio 1; the left edge shifts a further 20dp left as the ratio grows.
        var bubbleTop = thumbY - bitmapRadius

        // Decodes again after onDetachedFromWindow recycled the bitmap, or when init never decoded
        // it because no attributes were given.
        if(bubbleBitmap == null){
            bubbleBitmap =  BitmapFactory.decodeResource(resources, 2131230948)
        }
        bubbleBitmap?.let { canvas.drawBitmap(it, bubbleLeft, bubbleTop, bitmapPaint) }
        // The letter appears in the bubble only near the end of the show animation, at ratio 0.9
        // or more, and only for a valid index; a -1 from setSelectLetter leaves the bubble empty.
        if (animationRatio >= 0.9f && selectedIndex > -1 && selectedIndex < letters!!.size) {
            val fontMetrics = bubblePaint.fontMetrics
            val fontTotalHeight = abs(-fontMetrics.bottom - fontMetrics.top)
            // bubblePaint centres the text, and the text sits at the same 20dp left shift that the
            // bitmap reaches at full ratio.
            canvas.drawText(letters!![selectedIndex], bubbleX - ViewUtil.dimenToPx(20), bubbleTop + bitmapRadius + fontTotalHeight / 2, bubblePaint)
        }
    }

    /**
     * 绘制选中字母
     */
    private fun drawSelectedLetter(canvas: Canvas) {
        // -1 comes from setSelectLetter with a letter that is not in the array; nothing is
        // highlighted then.
        if (selectedIndex != -1) {
            // reset drops the state left by drawLetters, so only size, alignment and colour apply
            // to the highlighted letter.
            letterPaint.reset()
            letterPaint.textSize = letterSize
            letterPaint.textAlign = Paint.Align.CENTER
            letterPaint.color = highlightTextColor
            canvas.drawText(
                    letters!![selectedIndex],
                    textX,
                    selectedTextY,
                    letterPaint)
        }
    }

    /**
     * 绘制字母列表
     */
    private fun drawLetters(canvas: Canvas) {
        if (letters != null && letters!!.isNotEmpty()) {
            val length = letters!!.size
            for (i in 0 until length) {
                letterPaint.reset()
                letterPaint.color = letterColor
                letterPaint.isAntiAlias = true
                letterPaint.textSize = letterSize

                letterPaint.textAlign = Paint.Align.CENTER

                val fontMetrics = letterPaint.fontMetrics
                val fontTotalHeight = abs(-fontMetrics.bottom - fontMetrics.top)
                // Baseline of row i is the full rows above, plus half the font span, plus
                // topPadding; for example, letterHeight 20, span 10 and topPadding 8 place row 3
                // at 60 + 5 + 8 = 73.
                val offY = letterHeight * i + fontTotalHeight / 2 + topPadding
                if (i == selectedIndex) {
                    // 选中
                    selectedTextY = offY
                    letterPaint.color = ContextCompat.getColor(context, 2131099825)
                    // thumbY, the dot centre, lies half the span above the baseline; drawBubble
                    // reads it later in the same onDraw pass.
                    thumbY = selectedTextY - fontTotalHeight / 2
                    // The selected row gets only a filled dot here; drawSelectedLetter draws its
                    // letter on top afterwards.
                    canvas.drawCircle(textX, thumbY, ViewUtil.dimenToPx(8).toFloat(), letterPaint)
                } else {
                    // Each unselected row cancels the vibrator, so a running vibration stops at
                    // the next draw that has such a row.
                    vibrator?.cancel()
                    canvas.drawText(letters!![i], textX, offY, letterPaint)
                }
            }
        }
    }

    /**
     * 处理触摸事件
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val currentY = event.y
        val currentX = event.x
        // Taken before anything changes, so that updateSelection and the animator listener can
        // both tell whether the touch moved to another row.
        previousIndex = selectedIndex

        // The index is y as a fraction of the full height times the count; with height 540 and 27
        // letters, y = 100 gives 5.
        touchIndex = (currentY / viewHeight * letters!!.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Presses left of the bubble strip, which is 2 × bitmapPadding wide from the right
                // edge, return false, so this view gets no further events of that gesture.
                if (currentX < viewWidth - bitmapPadding * 2) {
                    return false
                } else {
                    touchY = currentY.toInt()
                    // 设置指示器展示气泡动画
                    animateRatio(animationRatio, 1f)
                    updateSelection()

                    return true
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Release cancels vibration and slides the bubble back out; the selection is kept.
                vibrator?.cancel()
                // 设置指示器展示气泡动画
                animateRatio(animationRatio, 0f)
            }
            MotionEvent.ACTION_MOVE -> {
                touchY = currentY.toInt()
                updateSelection()
                // The redraw moves the dot and the bubble to the newly selected row.
                invalidate()
            }
        }
        return true
    }

    private fun updateSelection() {
        // vibrateOnLetterChange is called even when the new index is out of range and the
        // selection stays the same; it only vibrates if the selected letter differs from the last
        // one it saw.
        if (previousIndex != touchIndex) {
            if (touchIndex >= 0 && touchIndex < letters!!.size) {
                selectedIndex = touchIndex
                listener?.onTouchLetterChanged(letters!![touchIndex])

            }
            vibrateOnLetterChange()
        } else {
            vibrator?.cancel()
        }
    }

    private fun vibrateOnLetterChange() {
        val oldLetter = currentLetter
        // Compares letter strings, not indices, against the last letter seen here.
        currentLetter = letters?.get(selectedIndex) ?: ""
        if (oldLetter != currentLetter) {
            if (vibrator?.hasVibrator() == true) {
                vibrator?.let {
                    // API 26 and up use a one-shot effect of 100 ms at amplitude 100; older
                    // versions use the duration-only call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val effect: VibrationEffect = VibrationEffect.createOneShot(100, 100)
                        vibrator?.vibrate(effect)
                    } else {
                        vibrator?.vibrate(100)
                    }
                }
            }
        } else {
            vibrator?.cancel()
        }
    }

    /**
     * 通过动画将气泡效果展示或取消
     *
     * @param values 动画起止比例
     */
    private fun animateRatio(vararg values: Float) {
        // One animator is reused; cancelling it and replacing its update listener keeps a single
        // listener, and each new show or hide starts from the current ratio.
        if (mRatioAnimator == null) {
            mRatioAnimator = ValueAnimator()
        }
        mRatioAnimator?.cancel()
        mRatioAnimator?.duration = DEFAULT_ANIMATION_DURATION
        mRatioAnimator?.setFloatValues(*values)
        // 移除之前添加的监听，避免重复回调
        mRatioAnimator?.removeAllUpdateListeners()
        mRatioAnimator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            animationRatio = animation.animatedValue as Float
            // When the show animation reaches exactly 1, the last touch's row is applied again if
            // it differs from previousIndex, which is the same check updateSelection makes.
            if (animationRatio == 1.0f) {
                if (previousIndex != touchIndex && touchIndex >= 0 && touchIndex < letters!!.size) {
                    selectedIndex = touchIndex
                    listener?.onTouchLetterChanged(letters!![touchIndex])
                }
            }
            invalidate()
        })
        mRatioAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bubbleBitmap?.recycle()
        bubbleBitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLetters(canvas)

        drawBubble(canvas)

        drawSelectedLetter(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        viewWidth = measuredWidth

        // Integer division, with 27 used only when letters is null; for example, height 560,
        // topPadding 20 and 27 letters give 540 / 27 = 20 px rows.
        letterHeight = ((viewHeight - topPadding) / (letters?.size ?: 27))
        textX = (viewWidth - ViewUtil.dimenToPx(12)).toFloat()
    }

    /**
     * 触摸事件监听回调
     */
    interface OnTouchLetterChangeListener {

        /**
         * 触摸字符改变
         */
        fun onTouchLetterChanged(letter: String)
    }

    /**
     * 初始化属性
     */
    init {
        topPadding = context.resources.getDimensionPixelSize(2131165963)
        // Attributes are read by index from the SideBarView styleable; without attrs,
        // bitmapPadding and bitmapRadius stay 0 and drawBubble decodes the bitmap later.
        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.SideBarView)
            letterColor = typedArray.getColor(5, letterColor)
            highlightTextColor = typedArray.getColor(2, highlightTextColor)
            // Sizes are read as plain floats, with the dimension values as defaults.
            letterSize = typedArray.getFloat(6, letterSize)
            bubbleTextSize = typedArray.getFloat(3, bubbleTextSize)

            indicatorColor = typedArray.getColor(0, indicatorColor)

            bitmapPadding = typedArray.getInt(4, context.resources.getDimensionPixelSize(2131165937))
            bitmapRadius = typedArray.getInt(1, context.resources.getDimensionPixelSize(2131165301))

            bubbleBitmap = BitmapFactory.decodeResource(resources, 2131230948)
            // Overrides the radius just read, so the bubble geometry follows the bitmap's own
            // height.
            bitmapRadius = bubbleBitmap?.height!! / 2
            typedArray.recycle()
        }
        bitmapPaint = Paint()
        bitmapPaint.isAntiAlias = true
        bitmapPaint.style = Paint.Style.FILL
        bitmapPaint.color = indicatorColor

        bubblePaint.isAntiAlias = true
        bubblePaint.color = highlightTextColor
        bubblePaint.style = Paint.Style.FILL
        bubblePaint.textSize = bubbleTextSize
        bubblePaint.textAlign = Paint.Align.CENTER

        // The service may be null; each vibrator call in this class goes through a safe call.
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    companion object {
        private const val DEFAULT_ANIMATION_DURATION = 100L
    }

    fun setOnTouchLetterChangeListener(listener: OnTouchLetterChangeListener?) {
        this.listener = listener
    }

    /**
     * Selects by value without notifying the listener or vibrating; a letter not in the array sets
     * -1, which hides both the highlight and the bubble letter.
     */
    fun setSelectLetter(letter: String) {
        letters?.apply {
            if (this.isNotEmpty()) {
                val index = this.indexOf(letter)
                if (index != selectedIndex) {
                    selectedIndex = index
                    invalidate()
                }
            }
        }
    }

}
