/*
 * Flexbox layout that cuts the computed flex lines down to mMaxLine and records how many visible
 * children remain after the cut.
 */
package cn.org.dalrifen.solterex.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout

/**
 * 通过拦截标准 [FlexboxLayout.getFlexLinesInternal] 截取指定的行数
 *
 * [mMaxLine] -1 时代表不截断，否则代表截取行数，[getMaxLine] 始终返回 -1，最大行数请使用 [mMaxLine]
 *
 * 同时提供 [notGoneCount] 来指定截取后不是GONE的可视View的数量
 */
class MaxLineFlexboxLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : FlexboxLayout(context, attrs) {

    var mMaxLine = -1

    @Deprecated("请使用成员变量mMaxLine获取最大行数", ReplaceWith("mMaxLine"))
    override fun getMaxLine(): Int {
        return -1
    }

    var notGoneCount: Int = 0
    override fun getFlexLinesInternal(): List<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val size = flexLines.size
        if (mMaxLine in 1..< size) {
            // subList.clear removes the lines from the list that super returned, so that list is
            // shortened in place.
            flexLines.subList(mMaxLine, size).clear()
        }
        notGoneCount = flexLines.sumOf { it.itemCountNotGone }
        return flexLines
    }

    init {
        // Moves any maxLine set on the parent into mMaxLine, then turns the parent's own limit off
        // so only this override applies.
        mMaxLine = super.getMaxLine()
        super.setMaxLine(-1)
    }

}
