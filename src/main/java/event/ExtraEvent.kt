/*
 * Event that carries an integer type and an optional map of named extras.
 */
package event

class ExtraEvent(val type: Int, val extras: Map<String, Any>?) {
    companion object {
        const val TYPE_DEFAULT = 1
    }
}
