/*
 * Forwards log calls to the logger in JalmeVelConfig and reads both the switch and the logger on
 * every call, so changes take effect at once.
 */
package jalmevel

/**
 * Every call does nothing unless JalmeVelConfig is enabled, and also nothing when the logger is
 * null.
 */
object SVGALogger {
    /**
     * Default tag for every method except the error overload that takes only a throwable.
     */
    private const val TAG = "JalmeVel"

    fun info(tag: String = TAG, msg: String) {
        if (JalmeVelConfig.isEnabled()) JalmeVelConfig.getLogger()?.info(tag, msg)
    }

    fun verbose(tag: String = TAG, msg: String) {
        if (JalmeVelConfig.isEnabled()) JalmeVelConfig.getLogger()?.verbose(tag, msg)
    }

    fun debug(tag: String = TAG, msg: String) {
        if (JalmeVelConfig.isEnabled()) JalmeVelConfig.getLogger()?.debug(tag, msg)
    }

    fun warn(tag: String = TAG, msg: String) {
        if (JalmeVelConfig.isEnabled()) JalmeVelConfig.getLogger()?.warn(tag, msg)
    }

    /**
     * Uses the throwable's message as the log text, which may be null.
     */
    fun error(tag: String, error: Throwable) {
        if (JalmeVelConfig.isEnabled()) JalmeVelConfig.getLogger()?.error(tag, error.message, error)
    }

    fun error(tag: String = TAG, msg: String, error: Throwable) {
        if (JalmeVelConfig.isEnabled()) JalmeVelConfig.getLogger()?.error(tag, msg, error)
    }

    fun error(tag: String = TAG, msg: String) {
        // Passes null as the throwable so only the message is logged.
        if (JalmeVelConfig.isEnabled()) JalmeVelConfig.getLogger()?.error(tag, msg, null)
    }
}
