/*
 * Receives a load's outcome, either a decoded Bitmap or the exception; the nested class ignores
 * both outcomes.
 */
package imageloader

import android.graphics.Bitmap

interface ImageLoadCallback {
    fun onSuccess(bitmap: Bitmap)
    fun onFailure(e: Exception)

    class EmptyImageLoadCallback : ImageLoadCallback {
        override fun onSuccess(bitmap: Bitmap) {
        }

        override fun onFailure(e: Exception) {
        }
    }
}
