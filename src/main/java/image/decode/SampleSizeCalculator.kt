/*
 * Picks a power-of-two sample size from options whose outWidth and outHeight already hold the
 * source dimensions.
 */
package image.decode

import android.graphics.BitmapFactory

object SampleSizeCalculator {

    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // 真实图片的宽高
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        // A non-positive request or an image already within it keeps 1.
        if ((reqHeight > 0 && reqWidth > 0) && (height > reqHeight || width > reqWidth)) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Doubles while both halved sides still meet the request, e.g. 4000x3000 to 1000x750:
            // 1, 2, then 4 is returned.
            while ((halfHeight / inSampleSize) >= reqHeight
                && (halfWidth / inSampleSize) >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
