/*
 * Holds a nullable on/off flag. isOn is false for null and for any value other than STATE_ON.
 */
package app.webview

class ToggleState(var state: Int? = null) {
    fun isOn(): Boolean {
        return state?.let {
            it == STATE_ON
        } ?: false
    }

    fun turnOn() {
        state = STATE_ON
    }

    fun turnOff() {
        state = STATE_OFF
    }

    companion object {
        const val STATE_OFF: Int = 0
        const val STATE_ON: Int = 1
    }
}
