/*
 * Refresh event for a task group, where id -133 marks the award-task case.
 */
package app.model

data class YiMiRefreshEvent(val taskGroupId: Long,val refreshSurvey:Boolean=false) {
    companion object {
        const val SOCKET_COMPLETE_AWARD_TASK = -133L
    }

    val isAwardTask: Boolean
        get() = taskGroupId == SOCKET_COMPLETE_AWARD_TASK
}
