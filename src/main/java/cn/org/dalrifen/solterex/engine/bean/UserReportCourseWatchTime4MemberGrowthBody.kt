/*
 * Request body reporting how long a video, series or article was played or browsed, with an
 * optional task id.
 */
package cn.org.dalrifen.solterex.engine.bean

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class UserReportCourseWatchTime4MemberGrowthBody(val type:Int, val typeId:Long, val duration:Long, private val reportType:Int,taskId:Long? = null) : RequestBody2{
    var taskId:Long? = null
    companion object {
        const val DURATION_TYPE_PLAY = 0
        const val DURATION_TYPE_SCAN = 1

        private const val TYPE_VIDEO = 66
        private const val TYPE_SERIES = 666
        const val TYPE_ARTICLE = 4

        /**
         * Maps type 1 to the video code 66 and every other value, including 0, to the series code
         * 666.
         */
        fun getCourseType(type:Int):Int{
            return if(type == 1)
                TYPE_VIDEO
            else
                TYPE_SERIES
        }
    }
    init {
        this.taskId = taskId
    }
}
