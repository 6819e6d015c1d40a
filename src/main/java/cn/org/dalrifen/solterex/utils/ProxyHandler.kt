/*
 * Forwards each message to a wrapped Handler and logs any exception thrown while the target
 * dispatches it; with a null target, messages are dropped.
 */
package cn.org.dalrifen.solterex.utils

import android.os.Handler
import android.os.Message

/**
 * 将消息转交给目标Handler处理的代理Handler.
 */
class ProxyHandler(private var target: Handler?) : Handler() {
    override fun dispatchMessage(msg: Message) {
        try {
            target?.dispatchMessage(msg)
        } catch (e: Exception) {
            LogUtils.logException(e)
        }
    }

    override fun handleMessage(msg: Message) {
        target?.handleMessage(msg)
    }
}
