/*
 * Event carrying a task group id, where the -133 constant marks an award-task completion.
 */
package cn.org.dalrifen.solterex.engine.bean

data class YiMiRefreshEvent constructor(val taskGroupId: Long, val refreshSurvey: Boolean = false) {

    companion object {
        const val SOCKET_COMPLETE_AWARD_TASK:Long = -133
    }

    fun isAwardTask(): Boolean {
        return taskGroupId == SOCKET_COMPLETE_AWARD_TASK
    }
}
