/*
 * Draws an integer right-aligned and animates each change by scrolling the old value out and the
 * new one in while cross-fading them. setValue records the old and new values, splits them into
 * right-aligned digit arrays, asks for a new layout when the digit count grows and restarts the
 * 0-to-1 animator, whose updates set fraction and redraw. On the first frame after a change,
 * onDraw compares the digit arrays to pick the scroll direction and to decide whether an unchanged
 * left prefix can stay still. It caches that choice in startIndex, endIndex, textX and the text
 * fields until the next setValue clears them. All of this state is saved and restored with the
 * view.
 */
package cn.org.dalrifen.solterex.view.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.R
import kotlin.math.max

class AnimationTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * A value of -1 means the layout for the current change is not yet worked out, so onDraw fills
     * it in on its next call.
     */
    var startIndex = -1 // 从左数第几位开始变化
    var endIndex = 0 // 从左数第几位结束变化
    var scrollUp = false // 是否向上滚动
    var textX = -1F   // 起始X坐标
    var leftText = ""  // 不需要动画的左侧数据
    var oldTail = ""   // 旧的数据
    var newTail = "" // 新的数据
    val maxDigits = 8  // 最大位数
    private var oldValue = 0
    private var newValue = 0
    /**
     * Equal old and new digit counts let onDraw scroll only the changed tail, and different counts
     * make the whole number scroll.
     */
    private var prevDigitCount = 1 // 保存变化前的位数
    private var digitCount = 1  // 变化后的位数
    /**
     * Index 0 is the highest of the eight slots and unused high slots hold 0, so 305 is stored as
     * 0,0,0,0,0,3,0,5.
     */
    private var oldDigits = IntArray(maxDigits)
    private var newDigits = IntArray(maxDigits) // 新的值的数字，状态之间一旦发生变化，就会存储在大数组中，并在重新赋值时更新
    var fraction = 1f // 动画执行百分比
    private val paint = Paint()
    /**
     * When idle, fraction stays at 1, which draws only the new value on its resting baseline.
     */
    val animator = ValueAnimator.ofFloat(0f, 1f)
    /**
     * One scroll step moves text by paddingTop plus this height.
     */
    private val lineHeight: Float // 文本行高

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.shape)
        // 索引2：文字大小，索引1：文字颜色，索引0：初始数值
        val textSize = ta.getDimension(
            2, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics
            )
        )
        val textColor =
            ta.getColor(1, ContextCompat.getColor(context, R.color.shape_color_FF2222))
        val initValue = ta.getInt(0, 0)
        // This runs before the paint is set up, which works because setValue only stores digits
        // and starts the animator. A zero initial value returns early because newValue already
        // starts at 0.
        setValue(initValue)
        paint.isAntiAlias = true
        paint.color = textColor
        paint.textSize = textSize
        paint.textAlign = Paint.Align.RIGHT
        // This must come after the text size is set, because the font metrics depend on it.
        lineHeight = paint.fontMetrics.bottom - paint.fontMetrics.top
        ta.recycle()
        // The framework saves and restores view state only for views that have an id.
        isSaveEnabled = true
        animator.addUpdateListener {
            fraction = it.animatedFraction
            invalidate()
        }
    }

    /**
     * Font top is negative, so this puts the tops of the glyphs at paddingTop.
     */
    private val basLine // 只显示原有数值时绘制的基准线
            get() = paddingTop - paint.fontMetrics.top

    /**
     * At fraction 0 this is -bottom, which is above the view. At fraction 1 it equals basLine,
     * because (paddingTop + bottom - top) - bottom is paddingTop - top.
     */
    private val baseLineWhenScrollDownIn // 数字向下滚动状态，进入屏幕的数字绘制的基准线
            get() = (paddingTop + lineHeight) * fraction - paint.fontMetrics.bottom

    /**
     * Starts at basLine and ends one step of paddingTop + lineHeight lower.
     */
    private val baseLineWhenScrollDownOut // 数字向下滚动状态，离开屏幕的数字绘制的基准线
            get() = (paddingTop + lineHeight) * (1 + fraction) - paint.fontMetrics.bottom

    /**
     * Starts one step below basLine and rises to it, so when scrollUp is set the new value enters
     * from below.
     */
    private val baseLineWhenScrollUpIn // 数字向上滚动状态，进入屏幕的数字绘制的基准线
            get() = (paddingTop + lineHeight) * (2 - fraction) - paint.fontMetrics.bottom

    /**
     * Rises from basLine to -bottom, leaving through the top.
     */
    private val baseLineWhenScrollUpOut // 数字向上滚动状态，离开屏幕的数字绘制的基准线
            get() = (paddingTop + lineHeight) * (1 - fraction) - paint.fontMetrics.bottom

    // 重置动画状态
    fun resetState() {
        // Resetting startIndex and textX to -1 makes the next onDraw recompute the layout for the
        // new pair of values.
        startIndex = -1
        endIndex = 0
        scrollUp = false
        textX = -1F
        leftText = ""
        oldTail = ""
        newTail = ""
    }

    // 开始执行动画
    fun startAnimation() {
        // Cancelling first makes a change during a running animation start again from fraction 0.
        animator.cancel()
        animator.start()
    }

    // 设置目标数字
    fun setValue(number: Int) {
        val value = number
        resetState()
        // The check comes after resetState, so setting the same value again only makes the next
        // draw recompute its layout, without animating.
        if (value == newValue) {
            return
        }
        oldValue = newValue
        newValue = value
        // The previous new digits become the old digits before newDigits is overwritten.
        prevDigitCount = digitCount
        for (i in oldDigits.indices) {
            oldDigits[i] = newDigits[i]
        }
        // 只取value最后几位数值，存到大数组中最右边的位置上。
        val valueArray = value.toString().toCharArray()
        val tmp = ArrayList<Int>(valueArray.size)
        for (c in valueArray) {
            val k = c.code - '0'.code
            tmp.add(k)
        }
        digitCount = tmp.size
        // 高位补0，数字右对齐存入newDigits。
        for (i in newDigits.indices) {
            // With value 42, digitCount is 2, so slots 0 to 5 get 0 and slots 6 and 7 get 4 and 2
            // from tmp[0] and tmp[1].
            if (i < maxDigits - digitCount) {
                newDigits[i] = 0
            } else {
                newDigits[i] = tmp[i - (maxDigits - digitCount)]
            }
        }

        // Only a growing digit count asks for a new measure, and onMeasure then fits the wider of
        // the old and new text.
        if (digitCount > prevDigitCount) {
            requestLayout()
        }
        startAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 执行动画绘制的时候表示数值的变化没有导致整个文本向左或者向右移动，仅仅表示数值的动画效果
        if (prevDigitCount == digitCount) {
            // startIndex表示从左数第几位开始修改，endIndex表示到第几位结束修改
            // textX表示绘制时使用的X坐标。
            if (startIndex == -1) { // 数值首次变化，找到从左数第几位开始变化，第几位结束变化。
                for (i in oldDigits.indices) {
                    // 找到从左数第一个新旧数值都不为0的位置。
                    if (startIndex == -1 && oldDigits[i] != 0 && newDigits[i] != 0) {
                        startIndex = i
                    }

                    // 遍历相应的字符，找到从左数第几位上的值不相等，变化就是从这里开始的。
                    if (oldDigits[i] != newDigits[i]) {
                        endIndex = i
                        // The direction comes only from the first differing digit: for 129 to 131
                        // the tens slot has 2 < 3, so the number scrolls up.
                        scrollUp = oldDigits[i] < newDigits[i]
                        break
                    }
                }
                // 一位数且新旧值中有0时，没有共同的非0位，整体滚动。
                if (startIndex == -1) startIndex = endIndex

                // 表示这个数值不需要截取变化的。
                if (startIndex == endIndex) {
                    // For a whole-number scroll, both texts are right-aligned at the inner right
                    // edge.
                    textX = (width - paddingRight).toFloat()
                } else {
                    // For 123 to 128, startIndex is 5 and endIndex is 7. With count 3 this gives
                    // tmpStartIndex 0 and tmpEndIndex 2, so leftText is "12", oldTail is "3" and
                    // newTail is "8".
                    val count = oldValue.toString().length
                    val tmpStartIndex = count - (maxDigits - startIndex)
                    val tmpEndIndex = count - (maxDigits - endIndex)

                    if (tmpStartIndex in 0..count && tmpEndIndex in 0..count) {
                        leftText = oldValue.toString().substring(tmpStartIndex, tmpEndIndex)
                        oldTail = oldValue.toString().substring(tmpEndIndex, count)
                        // The old length also fits newValue, because this branch runs only when
                        // both values have the same digit count.
                        newTail = newValue.toString().substring(tmpEndIndex, count)
                    }

                    // Because the paint aligns text to the right, leftText ends exactly where the
                    // old tail begins.
                    textX = width - paddingRight - paint.measureText(oldTail)
                }
            }

            // startIndex == endIndex表示当前变化的数值没有结构上的变化。
            if (startIndex == endIndex) {
                // The old text fades from 255 to 0 as it leaves while the new text fades in as it
                // arrives.
                paint.alpha = ((1 - fraction) * 255).toInt()
                canvas.drawText(
                    oldValue.toString(), textX,
                    (if (scrollUp) baseLineWhenScrollUpOut else baseLineWhenScrollDownOut).toFloat(),
                    paint
                )

                paint.alpha = (255 * fraction).toInt()
                canvas.drawText(
                    newValue.toString(),
                    textX,
                    (if (scrollUp) baseLineWhenScrollUpIn else baseLineWhenScrollDownIn).toFloat(),
                    paint
                )
            } else {
                // The unchanged prefix stays fully opaque on the resting baseline while only the
                // tails move.
                paint.alpha = 255
                canvas.drawText(leftText, textX, basLine.toFloat(), paint)

                paint.alpha = ((1 - fraction) * 255).toInt()
                canvas.drawText(
                    oldTail, (width - paddingRight).toFloat(),
                    (if (scrollUp) baseLineWhenScrollUpOut else baseLineWhenScrollDownOut).toFloat(),
                    paint
                )

                paint.alpha = (255 * fraction).toInt()
                canvas.drawText(
                    newTail,
                    (width - paddingRight).toFloat(),
                    (if (scrollUp) baseLineWhenScrollUpIn else baseLineWhenScrollDownIn).toFloat(),
                    paint
                )
            }
        } else {
            // 如果位数有变化，整体滚动旧数值和新数值。
            if (textX == -1f) {
                // A longer number scrolls up and a shorter one scrolls down, so 99 to 100 scrolls
                // up.
                scrollUp = prevDigitCount < digitCount
                textX = (width - paddingRight).toFloat()
            }

            paint.alpha = ((1 - fraction) * 255).toInt()
            canvas.drawText(
                oldValue.toString(), textX,
                (if (scrollUp) baseLineWhenScrollUpOut else baseLineWhenScrollDownOut).toFloat(),
                paint
            )

            paint.alpha = (255 * fraction).toInt()
            canvas.drawText(
                newValue.toString(),
                textX,
                (if (scrollUp) baseLineWhenScrollUpIn else baseLineWhenScrollDownIn).toFloat(),
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // 如果没有指定宽度，那么计算宽度为动画过程中宽度最大值
        if (widthMode == MeasureSpec.AT_MOST) {
            // Measuring both texts keeps room for the wider one while both are on screen during
            // the animation.
            widthSize = Math.min(
                widthSize, (paddingLeft + paddingRight + max(
                    paint.measureText(oldValue.toString()), paint.measureText(
                        newValue.toString()
                    )
                )).toInt()
            )
        }

        // 如果没有指定高度，那么指定高度为paddingTop + fontHeight + paddingBottom
        if (heightMode == MeasureSpec.AT_MOST) {
            // EXACTLY modes keep the size that super.onMeasure already set.
            heightSize = Math.min(heightSize, (paddingTop + paddingBottom + lineHeight).toInt())
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = (paddingTop + paddingBottom + lineHeight).toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State that did not come from this view goes to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state)

        startIndex = state.startIndex
        endIndex = state.endIndex
        scrollUp = state.scrollUp
        textX = state.textX
        leftText = state.leftText
        oldTail = state.oldTail
        newTail = state.newTail

        oldValue = state.oldValue
        newValue = state.newValue
        prevDigitCount = state.prevDigitCount
        digitCount = state.digitCount
        oldDigits = state.oldDigits
        newDigits = state.newDigits
        // The animator is not restarted here, so the restored fraction decides what is drawn until
        // the next setValue.
        fraction = state.fraction
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        if (superState != null) {
            val ss = SavedState(superState)
            ss.startIndex = startIndex
            ss.endIndex = endIndex
            ss.scrollUp = scrollUp
            ss.textX = textX
            ss.leftText = leftText
            ss.oldTail = oldTail
            ss.newTail = newTail
            ss.oldValue = oldValue
            ss.newValue = newValue
            ss.prevDigitCount = prevDigitCount
            ss.digitCount = digitCount
            ss.oldDigits = oldDigits
            ss.newDigits = newDigits
            ss.fraction = fraction
            return ss
        }
        // With no superclass state, none of this view's fields are kept.
        return null
    }

    /**
     * Holds the view's animation fields across save and restore. The Parcel constructor must read
     * them in exactly the order writeToParcel writes them.
     */
    class SavedState : BaseSavedState {
        var startIndex = -1 // 从左数第几位开始变化
        var endIndex = 0 // 从左数第几位结束变化
        var scrollUp = false // 是否向上滚动
        var textX = -1F   // 起始X坐标
        var leftText = ""  // 不需要动画的左侧数据
        var oldTail = ""   // 旧的数据
        var newTail = "" // 新的数据
        val maxDigits = 8  // 最大位数
        var oldValue = 0
        var newValue = 0
        var prevDigitCount = 1 // 保存变化前的位数
        var digitCount = 1  // 变化后的位数
        var oldDigits = IntArray(maxDigits)
        var newDigits = IntArray(maxDigits) // 新的值的数字，状态之间一旦发生变化，就会存储在大数组中，并在重新赋值时更新
        var fraction = 1f // 动画执行百分比

        constructor(superState: Parcelable) : super(superState)

        private constructor(`in`: Parcel?) : super(`in`) {
            `in`?.run {
                startIndex = readInt()
                endIndex = readInt()
                scrollUp = readByte() != 0.toByte()
                textX = readFloat()
                leftText = readString() ?: ""
                oldTail = readString() ?: ""
                newTail = readString() ?: ""
                oldValue = readInt()
                newValue = readInt()
                prevDigitCount = readInt()
                digitCount = readInt()
                // A missing array falls back to eight zero slots.
                oldDigits = createIntArray() ?: IntArray(8)
                newDigits = createIntArray() ?: IntArray(8)
                fraction = readFloat()
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(startIndex)
            out.writeInt(endIndex)
            out.writeByte((if (scrollUp) 1 else 0).toByte())
            out.writeFloat(textX)
            out.writeString(leftText)
            out.writeString(oldTail)
            out.writeString(newTail)
            out.writeInt(oldValue)
            out.writeInt(newValue)
            out.writeInt(prevDigitCount)
            out.writeInt(digitCount)
            out.writeIntArray(oldDigits)
            out.writeIntArray(newDigits)
            out.writeFloat(fraction)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
