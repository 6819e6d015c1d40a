/*
 * Update check outcome: a result flag and an optional config with version and url.
 */
package app.model

class UpdateState {
    var config: UpdateConfig? = null
    var result: Boolean = false

    class UpdateConfig {
        var version:Long = 0L
        var url:String = ""
    }
}
