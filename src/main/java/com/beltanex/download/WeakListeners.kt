package com.beltanex.download

import app.download.Logger
import com.beltanex.download.base.IDownloadListener
import java.lang.ref.WeakReference

/**
 * Walks weak references by index, removing cleared ones in place and calling back each live
 * listener; exceptions are logged so the remaining listeners still run.
 */
fun ArrayList<WeakReference<IDownloadListener>>.forEachAlive(callback: (listener: IDownloadListener) -> Unit) {
    var index = 0
    while (index < this.size) {
        try {
            val listener = this[index].get()
            when (listener) {
                null -> this.removeAt(index)
                else -> {
                    // Incremented before the callback so a throwing listener is not retried
                    // forever.
                    index++
                    callback.invoke(listener)
                }
            }
        } catch (e: Exception) {
            Logger.logThrowable(e)
        }
    }
}
