/*
 * Two image helpers: one asks the Android 11 version adapter to register a saved file with the
 * photo album and logs its result, the other tints an ImageView's current drawable with a color
 * int.
 */
package cn.org.dalrifen.solterex.utils

import android.widget.ImageView
import androidx.annotation.ColorInt
import cn.org.dalrifen.solterex.DSApplication

/**
 * 图片视图工具对象
 */
object ImageViewUtil {
    /**
     * 同步图片到手机相册
     */
    fun refresh2Album(path: String) {
        LogUtils.log(
            "保存图片：" + AndroidVersionAdapter.VERSION_11.refreshImage2Album(
                DSApplication.mCtx, path
            )
        )
    }

    /** 给图标渲染颜色 */
    fun tintImg(view: ImageView?, @ColorInt color: Int) {
        if (view == null) {
            return
        }
        // Any exception from tinting or setting the drawable is logged instead of reaching the
        // caller.
        try {
            val drawable = DrawableUtil.tintDrawable(view.drawable, color)
            view.setImageDrawable(drawable)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
