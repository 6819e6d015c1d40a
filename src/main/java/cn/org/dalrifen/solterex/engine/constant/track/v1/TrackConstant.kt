/*
 * Shared values for v1 tracking: numeric source places, the Chinese action-type strings for
 * exposure and click events, and a -100 placeholder sent when an integer field has no value.
 */
package cn.org.dalrifen.solterex.engine.constant.track.v1

class TrackConstant {
    companion object {
        /**
         * 来源位置为 app
         */
        const val V1_PLACE_SOURCE_APP = 1

        /**
         * 来源位置为sms
         */
        const val V1_PLACE_SOURCE_SMS = 5

        /**
         * 曝光
         */
        const val V1_ACTIVE_TYPE_SHOW = "曝光"

        /**
         *  点击
         */
        const val V1_ACTIVE_TYPE_CLICK = "点击"

        /**
         * 没有参数的时候传递 -100
         */
        const val V1_NO_VALUE_INT = -100
    }
}
