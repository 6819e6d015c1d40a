/*
 * Request payload carrying one Long parentId for a department list request.
 */
package cn.org.dalrifen.solterex.network.body

data class DepartmentListBody(
    val parentId: Long
)
