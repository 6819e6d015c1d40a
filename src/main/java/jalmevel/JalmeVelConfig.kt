/*
 * Holds global logging settings: a switch that is off by default and a logger that starts as
 * AndroidLogger. Both setters return the object for chaining.
 */
package jalmevel

object JalmeVelConfig {
    private var enabled = false
    private var logImp: Logger? = AndroidLogger()

    fun getLogger(): Logger? = logImp

    fun setLogger(logImp: Logger): JalmeVelConfig {
        this.logImp = logImp
        return this
    }

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean): JalmeVelConfig {
        this.enabled = enabled
        return this
    }
}
