/*
 * Thin wrapper over the default EventBus; register and unregister check isRegistered first, so
 * registering an object twice, or unregistering one never registered, returns without calling the
 * bus.
 */
package cn.org.dalrifen.solterex.utils

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

object EventUitl {
    private val eventBus: EventBus = EventBus.getDefault()

    @JvmStatic
    fun post(obj: Any) {
        eventBus.post(obj)
    }

    fun register(obj: Any) {
        if (eventBus.isRegistered(obj)) {
            return
        }

        eventBus.register(obj)
    }

    fun unregister(obj: Any) {
        if (!eventBus.isRegistered(obj)) {
            return
        }
        eventBus.unregister(obj)
    }
}
