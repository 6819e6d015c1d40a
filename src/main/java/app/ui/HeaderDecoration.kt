/*
 * Draws a coloured bar with a title above the first item of each run of RecyclerView items that
 * share a title. Builder gathers sizes in dp, text size in sp and colour resource ids. build hands
 * it to the secondary constructor, which converts the sizes to pixels, and then initPaints calls
 * updatePaints to load colours and text size into the paints. getItemOffsets reserves headerHeight
 * above each header item and onDraw paints bar and text into that gap; both rely on
 * isHeaderPosition, which compares the titleProvider results of neighbouring positions.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import ext.dpToPxInt
import ext.getColor
import app.decoration2.ItemFilter
import app.gallery.ScreenUtils
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.ViewUtil

class HeaderDecoration(private val context: Context,private val titleProvider: (itemPosition: Int) -> String): RecyclerView.ItemDecoration() {
    companion object {
        /**
         * Lets Builder.build reach updatePaints once the decoration exists, so the paints hold the
         * builder's colours before the first draw.
         */
        private fun initPaints(decoration: HeaderDecoration) {
            decoration.updatePaints()
        }
    }

    class Builder(ctx: Context, callBack: (itemPosition: Int) -> String) {
        private var listener: ItemFilter? = null
        private val context: Context = ctx
        private var width = 0 // 悬浮标签条宽度
        /**
         * In dp; the secondary constructor converts it with dpToPxInt, as it does width,
         * textPaddingLeft and offset.
         */
        private var headerHeight = 25 // 悬浮标签条高度 dp
        @ColorRes
        private var backgroundColorRes = R.color.bgBannerNormal // 悬浮标签背景色
        private var textPaddingLeft = 15 // 标签文字paddingLeft
        private var textSize = 16 // 标签文字大小
        @ColorRes
        private var textColorRes = R.color.colorWhite // 标签文字颜色
        private var fakeBoldText = false
        private var offset = 0
        private val titleProvider: (itemPosition: Int) -> String = callBack

        init {
            // The default bar width is the value from ScreenUtils.getScreenWidth, used unless
            // setWidth replaces it.
            width = ScreenUtils.getScreenWidth(ctx)
        }

        /**
         * Setters must be called before build, since the decoration copies the values once and
         * keeps no link to the builder.
         */
        fun build(): HeaderDecoration {
            val decoration = HeaderDecoration(this)
            initPaints(decoration)
            return decoration
        }

        fun getTitleProvider(): (itemPosition: Int) -> String {
            return titleProvider
        }

        fun getContext(): Context {
            return context
        }

        fun getBackgroundColorRes(): Int {
            return backgroundColorRes
        }

        fun getHeaderHeight(): Int {
            return headerHeight
        }

        fun getTextPaddingLeft(): Int {
            return textPaddingLeft
        }

        fun getTextSize(): Int {
            return textSize
        }

        fun getOffset(): Int {
            return offset
        }

        fun getTextColorRes(): Int {
            return textColorRes
        }

        fun isFakeBold(): Boolean {
            return fakeBoldText
        }

        fun getWidth(): Int {
            return width
        }

        fun setBackgroundColorRes(@ColorRes colorRes: Int): Builder {
            this.backgroundColorRes = colorRes
            return this
        }

        fun setHeaderHeight(height: Int): Builder {
            this.headerHeight = height
            return this
        }

        fun setTextPaddingLeft(padding: Int): Builder {
            this.textPaddingLeft = padding
            return this
        }

        fun setTextColorRes(@ColorRes colorRes: Int): Builder {
            this.textColorRes = colorRes
            return this
        }

        fun setTextSize(size: Int): Builder {
            this.textSize = size
            return this
        }

        fun setOffset(offset: Int): Builder {
            this.offset = offset
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setListener(listener: ItemFilter?): Builder {
            this.listener = listener
            return this
        }

        fun setFakeBold(fakeBold: Boolean): Builder {
            this.fakeBoldText = fakeBold
            return this
        }
    }

    /**
     * These fields are filled by the secondary constructor. A decoration made with the primary
     * constructor alone keeps width and headerHeight at 0, so no space is reserved and the bar has
     * no area.
     */
    private var width = 0 // header条宽度
    private var headerHeight = 0 // header条高度
    private var textPaddingLeft = 0 // 标签文字paddingLeft
    private var backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG) // header条笔刷
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG) // 文字笔刷
    private var textSize = 0 // 标签文字大小
    @ColorRes
    private var textColorRes = R.color.colorWhite // 标签文字颜色
    @ColorRes
    private var backgroundColorRes = R.color.bgBannerNormal // 悬浮标签背景色
    private val textBounds = Rect() // 文字区域
    private var fakeBoldText = false // 是否使用伪粗体
    private var offset = 0 // 标签条Y偏移量

    /**
     * 高度
     *
     * @param outRect outRect
     * @param view    view
     * @param parent  parent
     * @param state   state
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views without an adapter position get no extra space.
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        if (isHeaderPosition(itemPosition)) {
            // The gap above the item is where onDraw later paints the bar.
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val itemPosition = parent.getChildAdapterPosition(child)
            if (itemPosition == RecyclerView.NO_POSITION) {
                continue
            }
            val bottom = child.top
            // The bar ends at the child's top and starts headerHeight above it, moved down by
            // offset. For example, child.top 200, headerHeight 75 and offset 0 give 125 to 200.
            val top = bottom - headerHeight + offset
            // The title is fetched for every visible child, though only header positions use it.
            val text = titleProvider(itemPosition)
            if (isHeaderPosition(itemPosition)) {
                //只绘制每组的第一个
                c.drawRect(0f, top.toFloat(), width.toFloat(), bottom.toFloat(), backgroundPaint)
                drawHeader(c, top, bottom, text)
            }
        }
    }

    /**
     * 绘制标签文字
     *
     * @param canvas canvas
     * @param top    top
     * @param bottom bottom
     * @param title  title
     */
    private fun drawHeader(canvas: Canvas, top: Int, bottom: Int, title: String) {
        textPaint.isFakeBoldText = fakeBoldText


        textBounds.left = textPaddingLeft
        textBounds.top = top
        textBounds.right = title.length
        textBounds.bottom = bottom

        val fm = textPaint.fontMetricsInt
        // Centres the text vertically in the bar. For example, top 0, bottom 75, font top -40 and
        // bottom 10 give (75 + 0 - 10 + 40) / 2 = 52, so the glyphs span 12 to 62 around the
        // middle of 37.
        val baseline = (textBounds.bottom + textBounds.top - (fm?.bottom ?: 0) - (fm?.top ?: 0)) / 2

        canvas.drawText(title, textBounds.left.toFloat(), baseline.toFloat(), textPaint)
    }

    /**
     * 更新size color(resources)
     */
    fun updatePaints() {
        // Colours come from the stored ids through getColor and text size from sp to pixels. Until
        // this runs, both paints keep their default colour and size.
        backgroundPaint.color = getColor(backgroundColorRes)
        textPaint.color = getColor(textColorRes)
        textPaint.textSize = ViewUtil.spToPx(context, textSize.toFloat()).toFloat()
    }

    /**
     * 是否为分组的第一项（标题与上一项不同）
     */
    fun isHeaderPosition(itemPosition: Int): Boolean {
        // 头部
        if (itemPosition == 0) {
            return  true
        }
        // Neighbours with equal titles share a group; for example, titles A, A, B make positions 0
        // and 2 headers. Each check calls titleProvider twice.
        return titleProvider(itemPosition - 1) != titleProvider(itemPosition)
    }


    /**
     * Copies the builder values, turning width, height, padding and offset from dp into pixels
     * with dpToPxInt. textSize stays in sp and the colours stay resource ids for updatePaints.
     */
    constructor(builder: Builder) : this(builder.getContext(), builder.getTitleProvider()) {
        this.width = builder.getWidth().dpToPxInt()
        this.headerHeight = builder.getHeaderHeight().dpToPxInt()
        this.textPaddingLeft = builder.getTextPaddingLeft().dpToPxInt()
        this.backgroundColorRes = builder.getBackgroundColorRes()
        this.textSize = builder.getTextSize()
        this.textColorRes = builder.getTextColorRes()
        this.fakeBoldText = builder.isFakeBold()
        this.offset = builder.getOffset().dpToPxInt()
    }
}
