/*
 * Each subclass decodes one source type with the caller's options; a null result means no bitmap.
 */
package image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes a bitmap from a source of type [T] with the given options. */
abstract class BitmapDecoder<T> {
    abstract fun decode(data: T, ops: BitmapFactory.Options): Bitmap?
}
