/*
 * Stand-in for Anko (org.jetbrains.anko), which no registry serves: runOnUiThread for any Context
 * (runs at once on the main thread, else posts to it).
 */
@file:JvmName("ContextUtilsKt")

package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() === Looper.myLooper()) {
        f()
    } else {
        mainHandler.post { f() }
    }
}
