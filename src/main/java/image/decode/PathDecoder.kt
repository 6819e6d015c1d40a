/*
 * Decodes the image file at the given path; null when BitmapFactory cannot decode it.
 */
package image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object PathDecoder : BitmapDecoder<String>() {
    override fun decode(data: String, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, ops)
    }
}
