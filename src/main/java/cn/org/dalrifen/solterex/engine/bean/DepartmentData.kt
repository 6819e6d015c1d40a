/*
 * A serializable department entry whose selection flag stays outside data-class equality and
 * copying.
 */
package cn.org.dalrifen.solterex.engine.bean

import java.io.Serializable

/**
 * 科室信息
 */
data class DepartmentData(val departmentId: Long, val name: String?) : Serializable {

    /** 选中状态*/
    var isSelected = false

    companion object {
        private const val serialVersionUID = 1L
    }
}
