/*
 * Forwards to the shared AppInitializer instance; @JvmStatic lets Java call
 * AppStartupHelper.init() statically.
 */
package cn.org.dalrifen.solterex.utils

/**
 * Startup work that runs once the app's async init is done: loads the remote configuration,
 * domain lists, so-library urls and membership data through [AppInitializer].
 */
object AppStartupHelper {
    @JvmStatic
    fun init() {
        AppInitializer.instance.initAll()
    }
}
