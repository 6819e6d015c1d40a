/*
 * Request body carrying the consultation entry type; the companion constants name its two known
 * values, and type stays mutable.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/**
 * 进入咨询页面的二级 type
 */
class InquireTypeBody(
    var type:Int
) : RequestBodyMarker{
    companion object {
        /**
         * 来自课程页面
         */
        const val INQUIRE_TYPE_COURSE = 1
        /**
         * 来自专栏页面
         */
        const val INQUIRE_TYPE_COLUMN = 2
    }
}
