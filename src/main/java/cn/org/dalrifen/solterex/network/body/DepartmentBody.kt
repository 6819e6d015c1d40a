/*
 * Request payload with one integer flag; TYPE_COURSE supplies the value 1.
 */
package cn.org.dalrifen.solterex.network.body

data class DepartmentBody(
    val isCourse: Int
) {
    companion object {
        const val TYPE_COURSE = 1
    }
}
