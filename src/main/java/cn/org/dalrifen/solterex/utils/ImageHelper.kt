/*
 * saveImage hands a path to GalleryImageSaver with the application context and logs the result;
 * tintImage sets an ImageView's drawable to the tinted one from DrawableUtils, ignoring a null
 * view and logging any exception.
 */
package cn.org.dalrifen.solterex.utils

import android.widget.ImageView
import androidx.annotation.ColorInt
import cn.org.dalrifen.solterex.DSApplication

object ImageHelper {
    fun saveImage(path: String) {
        MediaStoreUtils.GalleryImageSaver.saveImage(DSApplication.appContext, path).run {
            LogUtils.logInfo("保存图片：$this")
        }
    }

    fun tintImage(imageView: ImageView?, @ColorInt tintColor: Int) {
        try {
            imageView?.setImageDrawable(DrawableUtils.tintDrawable(imageView.drawable, tintColor))
        } catch (e: Exception) {
            LogUtils.logException(e)
        }
    }
}
