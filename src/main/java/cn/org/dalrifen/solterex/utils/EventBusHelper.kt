package cn.org.dalrifen.solterex.utils

import Pf.c_2

object EventBusHelper {

    private val bus = c_2.f() // 全局单例

    @JvmStatic
    fun post(event: Any) {
        bus.q(event)
    }

    fun register(subscriber: Any) {
        // Registering twice is skipped, so repeat calls from lifecycle callbacks are harmless.
        if (bus.o(subscriber)) return
        bus.v(subscriber)
    }

    fun unregister(subscriber: Any) {
        // Unregistering something never registered is a no-op.
        if (!bus.o(subscriber)) return
        bus.A(subscriber)
    }
}
