/*
 * Reports the result of a bitmap load as either the loaded bitmap or the exception; EmptyCallback
 * ignores both outcomes.
 */
package com.example.imageloaderlibrary

import android.graphics.Bitmap

interface BitmapCallBack {
    fun onBitmapLoaded(bitmap: Bitmap)

    fun onBitmapFailed(e: Exception)


    class EmptyCallback : BitmapCallBack {
        override fun onBitmapLoaded(bitmap: Bitmap) {

        }

        override fun onBitmapFailed(e: Exception) {

        }
    }
}
