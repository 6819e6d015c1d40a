/*
 * Records the captcha's one-time setup in a ThirdInit state. A lock keeps concurrent callers from
 * both running it.
 */
package cn.org.dalrifen.solterex.third


import app.privacy.PrivacyManager
/**
 * The login captcha's setup. [onlyInit] prepares it ahead of the login screen (the session-expired
 * dialog calls it) without starting a check; it runs once, and only after privacy consent.
 */
object GeetestHelper {
    private val state = ThirdInit()

    @JvmStatic
    fun onlyInit() {
        if (!PrivacyManager.isAgreed) return
        // Only a caller for which setIniting returns true marks the setup inited; later calls do
        // nothing.
        synchronized(this) {
            if (state.setIniting()) state.setInited()
        }
    }

    @JvmStatic
    fun isInited(): Boolean = state.isInited()
}
