/*
 * Builds player controllers. The shared controller is held weakly, so the same instance comes back
 * while something else references it and a new one after collection. getTxInstance builds a fresh
 * controller on each call.
 */
package cn.org.dalrifen.solterex.player.impl

import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.player.base.IPlayerControler
import cn.org.dalrifen.solterex.player.impl.shared.TxSharedPlayerControler

import java.lang.ref.WeakReference

object PlayerControlFactory {

    private var cachedRef: WeakReference<TxSharedPlayerControler>? = null

    fun getSharedTxInstance(): TxSharedPlayerControler {
        cachedRef?.get()?.let { return it }
        return TxSharedPlayerControler().also {
            cachedRef = WeakReference(it)
        }
    }

    fun getTxInstance(): IPlayerControler {
        return TxPlayerControler(AppEngine.getInstance().applicationContext)
    }
}
