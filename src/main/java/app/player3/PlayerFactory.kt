/*
 * Hands out players: one cached VodPlayer is reused while something else still holds it strongly,
 * and each createPlayer call returns a new BasePlayer.
 */
package app.player3

import app.player.SmallPlayPlayer
import app.player2.VodPlayer
import cn.org.dalrifen.solterex.engine.AppEngine
import java.lang.ref.WeakReference

object PlayerFactory {
    /**
     * The weak reference lets the cached player be garbage collected; getCache then builds and
     * caches a new one.
     */
    private var cachedHolder: WeakReference<VodPlayer>? = null

    fun getCache(): VodPlayer {
        val holder = cachedHolder
        if (holder != null) {
            val cached = holder.get()
            if (cached != null) {
                return cached
            }
        }
        val created = VodPlayer()
        cachedHolder = WeakReference(created)
        return created
    }

    fun createPlayer(): SmallPlayPlayer {
        // A fresh player for each call, built on the application context.
        return BasePlayer(AppEngine.getInstance().applicationContext)
    }
}
