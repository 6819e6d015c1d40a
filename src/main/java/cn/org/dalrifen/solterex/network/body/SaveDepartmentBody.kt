/*
 * Sends the department as user property "department", together with its dept id.
 */
package cn.org.dalrifen.solterex.network.body

class SaveDepartmentBody(
    value: String,
    val deptId: Long
) : UserPropertyBody("department", value = value)
