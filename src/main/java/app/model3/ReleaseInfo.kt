/*
 * Holds one release record as read-only constructor values: code, timestamp, level, optional
 * texts, counts and flags.
 */
package app.model3

class ReleaseInfo(val code: Int, val timestamp: Long, val title: String?, val level: Int,
                  val message: String?, val label:String?, val count: Int? = null, val length: Long? = null,
                  val total:Int? = null, val tag: String? = null, val enabled: Boolean? = null, val visible: Boolean? = null) {
}
