/*
 * Glide calls transform on each loaded bitmap. It copies the bitmap into a pooled bitmap of the
 * same size, tints the drawable when asked, and draws the drawable stretched over the whole image.
 * updateDiskCacheKey, equals and hashCode use only color and drawableRes together with a fixed id,
 * so two instances with the same pair share Glide's cache entries.
 */
package transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Draws a foreground drawable over the whole loaded bitmap (ImageView.loadImage's
 * foregroundDrawable); a non-zero [color] tints the drawable, 0 leaves it as it is.
 */
class ImageOverlayTransform(
    context: Context,
    private val color: Int,
    private val drawableRes: Int
) : BitmapTransformation() {
    /**
     * The application context is kept, so the transform does not hold an Activity alive in Glide's
     * caches.
     */
    private val appContext = context.applicationContext ?: context

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // mutate gives this drawable its own state, so the color filter set below does not change
        // other users of the same resource. When the drawable is missing, the bitmap is returned
        // untouched.
        val drawable = ContextCompat.getDrawable(appContext, drawableRes)?.mutate() ?: return toTransform
        // getConfig can return null, and ARGB_8888 is used in that case.
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        // The result keeps the source size and ignores outWidth and outHeight.
        val result = pool.get(toTransform.width, toTransform.height, config)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        // SRC_IN keeps the drawable's alpha and replaces its colors with color, so a shape keeps
        // its outline.
        if (color != 0) drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        drawable.setBounds(0, 0, toTransform.width, toTransform.height)
        drawable.draw(canvas)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Must change whenever anything that alters the output changes, or Glide serves stale
        // cached images.
        messageDigest.update("$ID-$color-$drawableRes".toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean =
        other is ImageOverlayTransform && other.color == color && other.drawableRes == drawableRes

    override fun hashCode(): Int = (ID.hashCode() * 31 + color) * 31 + drawableRes

    companion object {
        private const val ID = "transformation.ImageOverlayTransform"
    }
}
