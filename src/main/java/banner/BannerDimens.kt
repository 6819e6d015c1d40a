/*
 * Derives banner sizes from the screen width: a content width, an item width that is a third of
 * it, and a vertical offset built from defaultRatio and a 7 dp margin.
 */
package banner

import android.content.Context
import cn.org.dalrifen.solterex.utils.ViewUtil
import app.gallery.ScreenUtils
import kotlin.jvm.JvmStatic

/**
 * banner滚动相关参数
 */
class BannerDimens {
    companion object BannerDimensHelper {
        const val defaultRatio = 0.913f

        @JvmStatic
        fun getItemWidth(context: Context) : Int = (getContentWidth(context) / 3.0).toInt()

        @JvmStatic
        fun getContentWidth(context: Context) = ViewUtil.getScreenWidth(context) - ViewUtil.dimenToPx(30)

        /**
         * 中间的item相对于顶部或底部的像素偏移
         */
        @Suppress("unused")
        fun getOffsetY(context: Context): Int {
            // The part of the content width not covered by defaultRatio, scaled down by 1.3 and
            // taken from 7 dp.
            val offsetPercent = getContentWidth(context) * (1 - defaultRatio)
            return (ScreenUtils.dpToPx(context, 7f) - offsetPercent / 1.3).toInt()
        }
    }
}
