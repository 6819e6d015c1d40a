/*
 * Draws a header band above the first item of each group in a RecyclerView. Group membership comes
 * from a callback that maps an adapter position to a title. getItemOffsets reserves header height
 * above each group-start item, and onDraw paints the background rectangle and the vertically
 * centered title into that gap. Sizes from the Builder are passed through getDp in the secondary
 * constructor. Colors and text size reach the paints only when applyPaintStyle runs, which
 * builder() does after construction.
 */
package cn.org.dalrifen.solterex.drug

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils
import cn.org.dalrifen.solterex.view.itemdecoration.OnDrawItemListener

/**
 * 分组悬停
 */
class HoverItemDecoration private constructor(
    private val ctx: Context,
    private val callBack: ((pos: Int) -> String)
) :
    RecyclerView.ItemDecoration() {

    /**
     * Color resource id, resolved into bgPaint by applyPaintStyle.
     */
    @ColorRes
    private var itemGroupColor = R.color.colorf8
    private val textBounds = Rect()

    private var bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Right edge of the background band, the builder's width after getDp.
     */
    private var width = 0
    private var itemGroupHeight = 0
    private var itemTextPaddingLeft = 0
    private var itemTextSize = 0

    @ColorRes
    private var textColor = R.color.color33
    private var textBold: Boolean = false
    /**
     * Moves the band's top edge down by this amount, shrinking the band from above.
     */
    private var itemTextTop: Int = 0

    private fun drawGroupText(
        canvas: Canvas,
        top: Int,
        bottom: Int,
        text: String
    ) {
        textPaint.isFakeBoldText = textBold
        textBounds.left = itemTextPaddingLeft
        textBounds.top = top
        textBounds.right = text.length
        textBounds.bottom = bottom
        val fontMetrics = textPaint.fontMetricsInt
        // Centers the text vertically as (top + bottom - fm.bottom - fm.top) / 2. For example, top
        // 0, bottom 75, fm.top -45 and fm.bottom 12 give (75 - 12 + 45) / 2 = 54.
        val baseLine: Int =
            (textBounds.bottom + textBounds.top - (fontMetrics?.bottom ?: 0) - (fontMetrics?.top ?: 0)) / 2
        canvas.drawText(text, textBounds.left.toFloat(), baseLine.toFloat(), textPaint)
    }

    private fun applyPaintStyle() {
        bgPaint.color = getResColor(itemGroupColor)
        textPaint.color = getResColor(textColor)
        textPaint.textSize = UIUtil.sp2px(ctx, itemTextSize).toFloat()
    }

    /**
     * True at position 0, or when the title differs from the previous position's title; each check
     * calls callBack twice.
     */
    private fun isGroupStart(position: Int): Boolean {
        return position == 0 || callBack(position - 1) != callBack(position)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // Views without an adapter position report -1 and get no header.
        if (pos == -1) return
        // Only group starts get extra top space; other items keep the zero offsets set by super.
        if (isGroupStart(pos)) outRect.top = itemGroupHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Walks only attached children, so headers are drawn only for group starts currently laid
        // out.
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(view)
            if (pos == -1) continue

            // With itemGroupHeight 75 and itemTextTop 0, a child whose top is 300 gets a band from
            // 225 to 300; this lies in the gap reserved by getItemOffsets.
            val groupTop = view.top - itemGroupHeight + itemTextTop
            val groupBottom = view.top
            val title = callBack(pos)

            if (isGroupStart(pos)) {
                canvas.drawRect(
                    0f,
                    groupTop.toFloat(),
                    width.toFloat(),
                    groupBottom.toFloat(),
                    bgPaint
                )
                drawGroupText(canvas, groupTop, groupBottom, title)
            }
        }
    }

    /**
     * Widths and heights pass through getDp here, but itemTextSize stays raw and is converted as
     * sp in applyPaintStyle.
     */
    constructor(builder: Builder) : this(builder.ctx, builder.callBack) {
        this.width = getDp(builder.width)
        this.itemGroupHeight = getDp(builder.itemGroupHeight)
        this.itemTextPaddingLeft = getDp(builder.itemTextPaddingLeft)
        this.itemGroupColor = builder.itemGroupColor
        this.itemTextSize = builder.itemTextSize
        this.textColor = builder.textColor
        this.textBold = builder.isTextBold
        this.itemTextTop = getDp(builder.itemTextTop)
    }

    class Builder(
        val ctx: Context,
        val callBack: ((pos: Int) -> String)
    ) {
        @ColorRes
        var itemGroupColor: Int = R.color.colorf8
            private set
        /**
         * Defaults are dp values: a 25 header height and a 15 text inset.
         */
        var itemGroupHeight = 25
            private set
        var itemTextPaddingLeft = 15
            private set
        /**
         * Defaults to the screen width from ScreenUtils, and this value still passes through getDp
         * in the decoration's constructor.
         */
        var width: Int = ScreenUtils.getScreenWidth(ctx)
            private set
        var itemTextSize: Int = 16
            private set

        @ColorRes
        var textColor: Int = R.color.color33
            private set

        var isTextBold: Boolean = false
            private set

        private var listener: OnDrawItemListener? = null
        var itemTextTop: Int = 0
            private set

        /**
         * 分组背景色
         */
        fun setItemGroupColor(@ColorRes groupColor: Int): Builder {
            this.itemGroupColor = groupColor
            return this
        }

        /**
         * 悬停高度，dp
         */
        fun setItemHoverHeight(height: Int): Builder {
            this.itemGroupHeight = height
            return this
        }

        /**
         * 文本水平 offset
         */
        fun setItemPaddingLeft(paddingLeft: Int): Builder {
            this.itemTextPaddingLeft = paddingLeft
            return this
        }

        /**
         * 当前Item宽度
         */
        fun setItemWidth(width: Int): Builder {
            this.width = width
            return this
        }

        /**
         * 文本大小
         */
        fun setItemTextSize(size: Int): Builder {
            this.itemTextSize = size
            return this
        }

        /**
         * 文本颜色
         */
        fun setItemTextColor(@ColorRes textColor: Int): Builder {
            this.textColor = textColor
            return this
        }

        fun setTextBold(textBold: Boolean): Builder {
            this.isTextBold = textBold
            return this
        }

        /**
         * 监听
         */
        fun setListener(listener: OnDrawItemListener?): Builder {
            this.listener = listener
            return this
        }

        fun setItemTextTop(top: Int): Builder {
            this.itemTextTop = top
            return this
        }

        /**
         * Runs applyPaintStyle after construction so the paints receive colors and text size.
         * Building through the public constructor directly would leave the paints at their
         * defaults.
         */
        fun builder(): HoverItemDecoration {
            return HoverItemDecoration(this).apply {
                applyPaintStyle()
            }
        }
    }
}
