/*
 * Groups RecyclerView rows by the label textProvider returns for each adapter position. Each label
 * is shown as a header band above the first row of its group, and the current group's label is
 * pinned at the top of the list. A row starts a group when it is position 0 or when its label
 * differs from the previous position's label. getItemOffsets reserves headerHeight above such
 * rows, onDraw paints the band and text into that space, and onDrawOver paints the pinned copy,
 * pushing it up as the next group's header arrives. Instances come from Builder.build, which sets
 * up the paints before any drawing.
 */
package app.decoration2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import ext.dpToPxInt
import app.gallery.ScreenUtils
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil

/**
 * 使用样例：在App层创建对应于Adapter的Header提供器，如果数据不变，则提供器每次返回一致的Header标识
 * 如果Header位置数据可能变化，则提供器需要将绑定关系做为成员变量，子类提供器实例方法返回标识
 *
 * StickyHeaderDecoration headerDecoration = new StickyHeaderDecoration
 * .Builder(inflater.getContext(), function -> "今天")
 * .setWidth(ScreenUtils.getScreenWidth(inflater.getContext()))
 * .setHeaderHeight(ViewUtil.dimenToPx(R.dimen.space_big))
 * .setBackgroundColorRes(R.color.white)
 * .setTextPadding(ViewUtil.dimenToPx(R.dimen.space_medium))
 * .setTextSize(ViewUtil.dimenToPx(R.dimen.space_medium))
 * .setTextColorRes(R.color.bd_doctor_console_selector_text_color)
 * .build();
 */
class StickyHeaderDecoration : RecyclerView.ItemDecoration {
    /**
     * Right edge of every header rectangle; the bands always start at x 0.
     */
    private var width: Int = 0 // 一行显示的宽度

    private var headerHeight: Int = 0 // 标签的高度
    private var textPadding: Int = 0 // 标签文字的左padding
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG) // 背景画笔
    private var backgroundColorRes: Int // 背景色id
    private val textPaint: Paint // 文字画笔
    private val context: Context
    private var textBounds: Rect = Rect() // 标题宽高
    private var isBold = false // 标题是否加粗
    private var textSize = 0 // 标题文字大小
    private var textColorRes = R.color.heavy_gray // 标题文字颜色id
    /**
     * Called with the position being drawn and also with position - 1 and, from onDrawOver,
     * position + 1. Labels that are equal strings mean the same group.
     */
    private val textProvider: (Int) -> String

    //构造方法
    private constructor(ctx: Context, callBack: (Int) -> String) {
        backgroundColorRes = R.color.white
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.context = ctx
        this.textProvider = callBack
    }

    /**
     * Width, header height and text padding pass through dpToPxInt here. textSize is stored as
     * given and converted with spToPx in updatePaints.
     */
    constructor(builder: Builder) : this(builder.context, builder.textProvider) {
        width = dpToPxInt(builder.width)
        headerHeight = dpToPxInt(builder.headerHeight)
        backgroundColorRes = builder.backgroundColorRes
        textPadding = dpToPxInt(builder.textPadding)
        textSize = builder.textSize
        textColorRes = builder.textColorRes
        isBold = builder.isBold
    }

    /**
     * This is the only place the paints get their colours and text size. build() calls it once,
     * right after construction.
     */
    private fun updatePaints() {
        backgroundPaint.color = context.resources.getColor(backgroundColorRes)
        textPaint.color = context.resources.getColor(textColorRes)
        textPaint.textSize = ViewUtil.spToPx(context, textSize.toFloat()).toFloat()
    }


    /**
     * 判断该位置是否是header
     *
     * @param position 数据元素的位置
     * @return 是否是header
     */
    private fun isHeaderPosition(position: Int): Boolean {
        return if (position == 0) {
            true
        } else {
            // Compares neighbouring labels by string equality. For example, labels A, A, B put
            // headers at positions 0 and 2.
            textProvider.invoke(position - 1) != textProvider.invoke(position)
        }
    }

    /**
     * 画出字
     */
    private fun drawHeaderText(
        c: Canvas, top: Int, bottom: Int,
        text: String
    ) {
        textPaint.isFakeBoldText = isBold
        textBounds.left = textPadding
        textBounds.top = top
        textBounds.right = text.length
        textBounds.bottom = bottom
        val fm = textPaint.fontMetricsInt
        // Centres the font's top-to-bottom extent between top and bottom. For example, top 0,
        // bottom 40, fm.top -30 and fm.bottom 8 give (40 - 8 + 30) / 2 = 31.
        val baseline =
            ((textBounds.bottom + textBounds.top - (fm?.bottom ?: 0) - (fm?.top ?: 0)) / 2)
        // The text is left-aligned at textPadding.
        c.drawText(text, textBounds.left.toFloat(), baseline.toFloat(), textPaint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so rows that do not start a group get no offset.
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) return
        if (isHeaderPosition(itemPosition)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val text = textProvider.invoke(position)
            if (isHeaderPosition(position)) {
                // The band fills exactly the headerHeight gap that getItemOffsets reserved above
                // the child, from x 0 to width.
                val top = child.top - headerHeight
                val bottom = child.top
                // 标题背景
                c.drawRect(0f, top.toFloat(), width.toFloat(), bottom.toFloat(), backgroundPaint)
                // 标题文字
                drawHeaderText(c, top, bottom, text)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // With no attached children there is nothing to pin.
        if (parent.childCount <= 0) return
        //屏幕上第一个显示的child
        val widgetInContact = parent.getChildAt(0)
        //第一个child的底部是否已进入header区域
        val isChildInContact = widgetInContact.bottom <= headerHeight
        val position = parent.getChildAdapterPosition(widgetInContact)
        if (position == RecyclerView.NO_POSITION) return
        val headerText = textProvider.invoke(position)
        // If that child is the last row of its group, the pinned header ends at the child's bottom
        // and slides up with it. With headerHeight 50 and a child bottom of 30, the band spans y 0
        // to 30 and the text is centred on -20 to 30. Otherwise the header stays fixed from 0 to
        // headerHeight, labelled with the first visible row's group.
        if (isChildInContact && isHeaderPosition(position + 1)) {
            // 画第一个header背景和文字
            c.drawRect(0f, 0f, width.toFloat(), widgetInContact.bottom.toFloat(), backgroundPaint)
            // 画标题
            drawHeaderText(c, widgetInContact.bottom - headerHeight, widgetInContact.bottom,
                headerText)
        } else {
            //上一行的headerView保持不动
            c.drawRect(0f, 0f, width.toFloat(), headerHeight.toFloat(), backgroundPaint)
            // 画标题
            drawHeaderText(c, 0, headerHeight, headerText)
        }
    }

    /**
     * StickyHeaderDecoration构造器
     */
    class Builder(val context: Context, val textProvider: (Int) -> String) {
        var isBold: Boolean = false
            private set // 标题是否加粗
        /**
         * The defaults of 25 for height and 15 for padding go through dpToPxInt in the
         * decoration's constructor, and the text size of 16 goes through spToPx.
         */
        var headerHeight: Int = 25
            private set // 标签的高度
        var headerListener: ItemFilter? = null
            private set // 设置header的listener
        @ColorRes
        var backgroundColorRes: Int = R.color.white
            private set // 背景色
        var textSize: Int = 16
            private set // 标题文字大小
        @ColorRes
        var textColorRes: Int = R.color.heavy_gray
            private set // 标题文字颜色id
        /**
         * Defaults to what ScreenUtils.getScreenWidth returns for context when the Builder is
         * created. Like the other sizes, it passes through dpToPxInt in the decoration's
         * constructor.
         */
        var width: Int = ScreenUtils.getScreenWidth(context) // 一行显示的宽度
            private set
        var textPadding: Int = 15
            private set // 标签文字的左padding

        /**
         * Copies the current builder values into a new decoration and sets up its paints. Setters
         * called after build do not affect the returned instance.
         */
        fun build() = StickyHeaderDecoration(this).apply {
            updatePaints()
        }

        /**
         * 调整Header背景色
         *
         * @param colorRes header背景色
         * @return Builder
         */
        fun setBackgroundColorRes(@ColorRes colorRes: Int): Builder {
            // The setters only store values and return the same Builder for chaining; nothing is
            // resolved until build.
            backgroundColorRes = colorRes
            return this
        }

        /**
         * 调整Header高度
         *
         * @param headerHeight header高度
         * @return Builder
         */
        fun setHeaderHeight(headerHeight: Int): Builder {
            this.headerHeight = headerHeight
            return this
        }

        /**
         * 设置标题文字的左padding
         *
         * @param textPadding header文字左padding
         * @return Builder
         */
        fun setTextPadding(textPadding: Int): Builder {
            this.textPadding = textPadding
            return this
        }


        /**
         * 设置标题文字颜色
         *
         * @param textColor 标题文字颜色
         * @return Builder
         */
        fun setTextColorRes(@ColorRes textColor: Int): Builder {
            this.textColorRes = textColor
            return this
        }

        /**
         * 设置标题文字大小
         *
         * @param textSize header文字大小
         * @return Builder
         */
        fun setTextSize(textSize: Int): Builder {
            this.textSize = textSize
            return this
        }

        /**
         * 设置一行显示的宽度
         *
         * @param width header的宽度
         * @return Builder
         */
        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        /**
         * 设置Header相关的监听器，以及相互交流的接口
         *
         * @param listener 监听器
         * @return Builder
         */
        fun setHeaderListener(listener: ItemFilter?): Builder {
            this.headerListener = listener
            return this
        }

        /**
         * 设置标题是否加粗
         *
         * @param bfold 标题是否加粗
         * @return Builder
         */
        fun setBold(bfold: Boolean): Builder {
            this.isBold = bfold
            return this
        }
    }
}
