/*
 * Two shared executors back every method: a Handler on the main looper and a cached thread pool.
 * runOnUiThread and its aliases runOnMain, runOnMainThread and execute run the task inline on the
 * main thread and post it otherwise. post, postToMain and runOnMainDelayed always queue the task.
 * The top-level functions wrap Kotlin lambdas in a Runnable and use the same paths.
 */
package thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work on the main thread (posted, or at once when already there) or on a shared background
 * pool.
 */
object ThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A cached pool reuses idle threads and creates new ones when none are free, so runAsync tasks
     * do not wait behind each other.
     */
    private val background: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Runs [task] now when called on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        // When run inline, the task finishes before this call returns, which post never does.
        if (isMainThread()) task.run() else mainHandler.post(task)
    }

    /** Takes a Kotlin function: the Java caller (SnackbarUtil) hands a lambda that returns null. */
    @JvmStatic
    fun runOnMain(task: () -> Unit) = runOnUiThread { task() }

    @JvmStatic
    fun runOnMainThread(task: Runnable) = runOnUiThread(task)

    /**
     * Runs on the main thread like runOnUiThread, not on the background pool.
     */
    @JvmStatic
    fun execute(task: Runnable) = runOnUiThread(task)

    /** Always posts [task] to the main thread, so it runs after the current message. */
    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun postToMain(task: Runnable) = post(task)

    @JvmStatic
    @JvmOverloads
    fun runOnMainDelayed(task: Runnable, delayMillis: Long = 300L) {
        // The default delay is 300 ms, and the task is queued even when this is called on the main
        // thread.
        mainHandler.postDelayed(task, delayMillis)
    }

    /** Runs [task] on the background pool. */
    @JvmStatic
    fun runAsync(task: Runnable) {
        background.execute(task)
    }
}

/** Runs [task] on the main thread, at once when already there. */
fun runOnUiThread(task: () -> Unit) = ThreadUtils.runOnUiThread(Runnable(task))

/** Runs [task] on the background pool. */
fun runAsync(task: () -> Unit) = ThreadUtils.runAsync(Runnable(task))
