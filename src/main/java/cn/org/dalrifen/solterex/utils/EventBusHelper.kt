/*
 * Wraps the default EventBus so callers can post events, and register or unregister subscribers
 * without registering twice or unregistering an absent one.
 */
package cn.org.dalrifen.solterex.utils

import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    private val bus = EventBus.getDefault() // 全局单例

    @JvmStatic
    fun post(event: Any) {
        bus.post(event)
    }

    fun register(subscriber: Any) {
        if (bus.isRegistered(subscriber)) return
        bus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) return
        bus.unregister(subscriber)
    }
}
