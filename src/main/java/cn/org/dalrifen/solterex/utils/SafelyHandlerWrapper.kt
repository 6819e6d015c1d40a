package cn.org.dalrifen.solterex.utils

import android.os.Handler
import android.os.Message

/**
 * Wraps a handler and forwards messages to it; exceptions thrown while dispatching are logged.
 */
class SafelyHandlerWrapper(messageHandler: Handler?) : Handler() {
    /**
     * When null, messages are silently dropped.
     */
    private var target: Handler? = null

    /**
     * Exceptions from the wrapped handler are caught and logged, so they never propagate out of
     * dispatch.
     */
    override fun dispatchMessage(msg: Message) {
        try {
            target?.dispatchMessage(msg)
        } catch (e: Exception) {
            LogUtils.e(e)
        }

    }

    override fun handleMessage(msg: Message) {
        target?.handleMessage(msg)
    }

    init {
        this.target = messageHandler
    }
}
