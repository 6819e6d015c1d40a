/*
 * Groups DepartmentParent trees into five separate non-null lists, one per category field, each
 * nested two levels.
 */
package cn.org.dalrifen.solterex.engine.bean

data class DepartmentListData(
        val doctor: List<DepartmentParent>,
        val medicalSkills: List<DepartmentParent>,
        val nurse: List<DepartmentParent>,
        val hospitalManager: List<DepartmentParent>,
        val druggist: List<DepartmentParent>
)
