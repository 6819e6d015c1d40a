/*
 * Top-level department whose non-null children list holds DepartmentChild records.
 */
package cn.org.dalrifen.solterex.engine.bean

data class DepartmentParent(
        val dptid: Long,
        val name: String,
        val type: Int,
        val parentId: Long,
        val children: List<DepartmentChild>
)
