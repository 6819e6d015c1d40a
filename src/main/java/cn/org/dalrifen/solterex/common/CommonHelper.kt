/*
 * Shared helpers that run a block with exceptions logged rather than thrown, check for or switch
 * to the main thread, and match two fixed channel ids.
 */
package cn.org.dalrifen.solterex.common

import android.os.Looper

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.utils.LogUtils

object CommonHelper {
    @JvmStatic
    @JvmOverloads
    fun catchRun(block: () -> Unit, onException: ((Exception) -> Unit)? = null) {
        try {
            block()
        } catch (e: Exception) {
            LogUtils.e(e)
            onException?.invoke(e)
        }
    }

    /**
     * 判断当前是否在Ui线程
     */
    fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * 在主线程运行代码、如果当前没有在主线程则执行到主线程
     */
    fun runOnMainThread(run: () -> Unit) {
        // On the main thread the block runs at once; otherwise it is posted and runs later.
        if (isMainThread()) {
            run()
        } else {
            DSApplication.mainHandler.post {
                run()
            }
        }
    }

    fun isAttentionChannel(channelId: Int): Boolean {
        return channelId == -2
    }

    fun isRecommendChannel(channelId: Int): Boolean {
        return channelId == -1
    }
}
