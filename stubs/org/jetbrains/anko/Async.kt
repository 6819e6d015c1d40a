/*
 * Stand-in for Anko (org.jetbrains.anko), which no registry serves: doAsync runs a task on a
 * background thread with the receiver held weakly (AnkoAsyncContext); an exception in the task is
 * printed, not thrown.
 */
@file:JvmName("AsyncKt")

package org.jetbrains.anko

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

internal object BackgroundExecutor {
    /**
     * Unbounded daemon threads here; Anko's executor is a scheduled pool sized from the processor
     * count.
     */
    val executor: ExecutorService = Executors.newCachedThreadPool { task ->
        Thread(task, "anko-doAsync").apply { isDaemon = true }
    }
}

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.executor.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            thr.printStackTrace()
        }
    }
}
