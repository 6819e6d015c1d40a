/*
 * Java callers reach LoginChecker.requireLogin statically through @JvmStatic.
 */
package cn.org.dalrifen.solterex.utils

/**
 * Runs an action only for a signed-in user with a phone number; the same as
 * [LoginChecker.requireLogin].
 */
object LoginGate {
    @JvmStatic
    fun requireLogin(block: () -> Unit) = LoginChecker.requireLogin(block)
}
