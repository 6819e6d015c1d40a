/*
 * Request body carrying a reported duration, plus type constants and a mapping from report type to
 * statistics type.
 */
package app.model

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class DurationReport(val type:Int,val typeId:Long,
                     val duration:Long,
                     private val reportType:Int,
                     var taskId:Long?=null) : 
    RequestBodyMarker {

    companion object {
        const val DURATION_TYPE_PLAY=0
        const val DURATION_TYPE_SCAN=1
        private const val TYPE_VIDEO=66
        private const val TYPE_SERIES=666
        const    val TYPE_ARTICLE=4
        /*上报类型转换为视频分时长统计类型*/
        fun resolveType(type:Int): Int {
            return if (type==DURATION_TYPE_SCAN) TYPE_VIDEO else TYPE_SERIES
        }
    }
}
