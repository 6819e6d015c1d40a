/*
 * Glide transformation that downsamples a bitmap and then blurs it. transform draws the source
 * into a pooled bitmap scaled by 1/sampling, copies its ARGB pixels into an int array, runs
 * boxBlur three times in each direction and writes the pixels back. The disk cache key, equals and
 * hashCode depend only on radius and sampling, so Glide treats two instances with equal values as
 * the same transformation.
 */
package cn.org.dalrifen.solterex.utils.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Blurs the image for Glide: it is drawn shrunk by [sampling], then blurred with a box blur of
 * [radius] pixels run three times over rows and columns (close to a Gaussian blur).
 */
class BlurTransformation(
    context: Context,
    private val sampling: Int = 1,
    private val radius: Int = 25
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A sampling of 0 or below is treated as 1, meaning no shrinking.
        val step = sampling.coerceAtLeast(1)
        // Integer division floors, so a 101 px wide image at sampling 4 is 25 px wide. The
        // coercion keeps very small images at least 1 px.
        val width = (toTransform.width / step).coerceAtLeast(1)
        val height = (toTransform.height / step).coerceAtLeast(1)
        // The result is 1/sampling of the source size, whatever outWidth and outHeight ask for.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The canvas scale makes a full-size draw land in the smaller bitmap. The filter flag
        // averages neighbouring pixels instead of skipping them.
        canvas.scale(1f / step, 1f / step)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        if (radius > 0) {
            // One int per pixel: a 1080 x 1920 image at sampling 1 needs about two million ints,
            // roughly 8 MB.
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            // Each pass reads the previous pass's output in place, and three box passes in each
            // direction come close to a Gaussian.
            repeat(3) {
                boxBlur(pixels, width, height, radius, horizontal = true)
                boxBlur(pixels, width, height, radius, horizontal = false)
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        }
        return bitmap
    }

    /** One pass of a moving-average blur along rows or columns; edges repeat the border pixel. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        // Each output is the mean of 2r + 1 samples, which is 51 at the default radius of 25.
        val window = 2 * r + 1
        for (l in 0 until lines) {
            for (i in 0 until length) {
                // The line is copied out because the loop below writes into pixels, and reading
                // those writes back would corrupt the sums that follow.
                line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            }
            var a = 0; var red = 0; var g = 0; var b = 0
            // This seeds the sums for position 0 over the window -r..r. Out-of-range indices are
            // clamped, so the first pixel counts r + 1 times.
            for (k in -r..r) {
                val p = line[k.coerceIn(0, length - 1)]
                // ushr keeps alpha in 0..255. shr would sign-extend any alpha above 127 into a
                // negative number.
                a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            for (i in 0 until length) {
                // Integer division truncates each mean, so a channel can lose up to one level per
                // pass.
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / window) shl 24) or ((red / window) shl 16) or ((g / window) shl 8) or (b / window)
                // The window slides one step by dropping the sample at i - r and adding the one at
                // i + r + 1, both clamped, so a line costs the same whatever the radius.
                val out = line[(i - r).coerceIn(0, length - 1)]
                val inp = line[(i + r + 1).coerceIn(0, length - 1)]
                a += (inp ushr 24) - (out ushr 24)
                red += ((inp shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((inp shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (inp and 0xFF) - (out and 0xFF)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Putting radius and sampling in the key keeps differently blurred results apart in
        // Glide's disk cache.
        messageDigest.update("BlurTransformation($radius,$sampling)".toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    /**
     * Objects that are equal have the same radius and sampling, so they always get the same hash.
     */
    override fun hashCode(): Int = "BlurTransformation".hashCode() + radius * 1000 + sampling * 10
}
