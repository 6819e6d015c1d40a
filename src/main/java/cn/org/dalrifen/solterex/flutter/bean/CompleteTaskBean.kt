/*
 * Request body for completing a task: a task code in type and the yimi amount, both mutable and 0
 * until set.
 */
package cn.org.dalrifen.solterex.flutter.bean

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/**
 * <p>Description: 完成任务 <BR>
 */
class CompleteTaskBean : RequestBodyMarker {

    /**
     * Only codes 1 and 15 are named here; type takes any Int.
     */
    companion object{

        // "首次报名直播间"
        internal const val YIMI_TASK_FIRST_SIGN_UP_LIVE = 1
        // "首次关注工作室"
        internal const val YIMI_TASK_FIRST_FOCUS_STUDIO = 15
    }

    /**
     * 任务标识码
     */
    var type: Int = 0

    /**
     * 可获得y米
     */
    var yimi : Int = 0

}
