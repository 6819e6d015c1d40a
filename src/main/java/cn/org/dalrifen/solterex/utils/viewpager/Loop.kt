/*
 * Computes sizes for the looping image pager from the screen width. The image width is the screen
 * width minus UIUtil.dip2px(30), and its height is a third of that.
 */
package cn.org.dalrifen.solterex.utils.viewpager

import android.content.Context
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils
import kotlin.jvm.JvmStatic

class Loop {
    companion object {
        const val MIN_SCALE = 0.913f

        @JvmStatic
        fun getLoopImgHeight(context: Context): Int {
            return (getLoopImgWidth(context) / 3.0).toInt()
        }

        @JvmStatic
        fun getLoopImgWidth(context: Context): Int {
            return UIUtil.getScreenWidth(context) - UIUtil.dip2px(30)
        }

        fun getLoopPageMargin(context: Context): Int {
            val i = getLoopImgWidth(context)
            val v = i * 0.08700001f
            // The result can be negative: a width of 1000 subtracts 87 / 1.3 ≈ 66.9 from the
            // dip2px(7) value, then truncates.
            return (ScreenUtils.dip2px(context, 7f)-v/1.3).toInt()
        }
    }
}
