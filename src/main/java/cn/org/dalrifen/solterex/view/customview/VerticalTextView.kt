/*
 * Forces the width to one full-width character plus horizontal padding, so wide characters wrap
 * one to a line and read from top to bottom.
 */
package cn.org.dalrifen.solterex.view.customview

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 竖直方向的TextView
 */
class VerticalTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = Layout.getDesiredWidth("哈", paint)
        val width = paddingLeft + paddingRight + textWidth
        // toInt truncates the float width. The height spec is passed through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY), heightMeasureSpec)
    }

}
