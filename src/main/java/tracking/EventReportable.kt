/*
 * Both members are abstract, and the key may be null.
 */
package tracking

/** A third-party tracking call that can be sent, identified by its key. */
interface EventReportable {
    fun getKey(): String?

    fun reportEvent()
}
