/*
 * Leaf department record; only interestIdentities is nullable, the other fields are not.
 */
package cn.org.dalrifen.solterex.engine.bean

data class DepartmentChild(
        val dptid: Long,
        val name: String,
        val type: Int,
        val parentId: Long,
        val interestIdentities: List<Int>?
)
