/*
 * Holds a task screen's sign-in data and task list result, both nullable.
 */
package cn.org.dalrifen.solterex.engine.bean

data class YiMiTaskDataBean(
    var signData: YiMiSignInfo?,
    val taskListResult: YiMiTaskListResult?
)
