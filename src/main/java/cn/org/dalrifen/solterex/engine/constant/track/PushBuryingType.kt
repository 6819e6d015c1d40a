/*
 * Integer codes naming the kind of content a push tracking event refers to. They run from 1 to 21
 * in steps of one, and are held as compile-time constants in a companion object so callers use
 * them without an instance.
 */
package cn.org.dalrifen.solterex.engine.constant.track

class PushBuryingType {
    /**
     * Each value is distinct, so one code maps to exactly one content kind in the tracking data.
     */
    companion object {
        /**
         * 文章
         */
        const val BURY_TYPE_ARTICLE = 1

        /**
         * 视频
         */
        const val BURY_TYPE_VIDEO = 2

        /**
         * 专题
         */
        const val BURY_TYPE_TOPIC = 3

        /**
         * URL, 一般就是H5
         */
        const val BURY_TYPE_URL = 4

        /**
         * 优惠券列表
         */
        const val BURY_TYPE_COUPON_LIST = 5

        /**
         * 优惠券落地页
         */
        const val BURY_TYPE_COUPON_RECEIVE = 6

        /**
         * 专栏详情
         */
        const val BURY_TYPE_COLUMN_DETAIL = 7

        /**
         * 为你推荐
         */
        const val BURY_TYPE_YOU_ZAN = 8

        /**
         * 问卷调查
         */
        const val BURY_TYPE_INVESTIGATION = 9

        /**
         * 学术会议
         */
        const val BURY_TYPE_MEDIACAL_METTING = 10

        /**
         * 打卡
         */
        const val BURY_TYPE_SIGN = 11

        /**
         * 互动消息
         */
        const val BURY_TYPE_INTERACT_MSG = 12

        /**
         * 问卡
         */
        const val BURY_TYPE_LETTER = 13

        /**
         * 其他
         */
        const val BURY_TYPE_OTHER = 14

        /**
         * 药品详情
         */
        const val BURY_TYPE_DRUG_INSTRUCTION = 15

        /**
         * 指南详情
         */
        const val BURY_TYPE_GUIDE_DETAIL = 16

        /**
         * 专辑详情
         */
        const val BURY_TYPE_SERIES_DETAIL = 17

        /**
         * 药品首页
         */
        const val BURY_TYPE_DRUG_HOME = 18

        /**
         * 指南首页
         */
        const val BURY_TYPE_GUIDE_HOME = 19

        /**
         * 用药首页
         */
        const val BURY_TYPE_MEDICAL_FORMULA_HOME = 20
        /**
         * The detail page paired with the home page code BURY_TYPE_MEDICAL_FORMULA_HOME (20); at
         * 21 it is the highest code.
         */
        const val BURY_TYPE_MEDICAL_FORMULA_DETAIL = 21
    }
}
