/*
 * Defines integer codes for message types and for user roles. The two groups share values: 100 is
 * both MSG_SURVEY and ROLE_LOOKER, and -1 is both unknown codes. The meaning of a code therefore
 * depends on which field it is read from.
 */
package cn.org.dalrifen.solterex.subject

class Constant {

    /**
     * These const vals are compile-time constants inlined into callers, so changing a value
     * requires recompiling every user.
     */
    companion object {
        /**
         * 调查问卷
         */
        const val MSG_SURVEY = 100
        /**
         * 文本msg
         */
        const val MSG_TEXT = 1
        /**
         * 图文类
         */
        const val MSG_IMG = 2
        /**
         * 语音类
         */
        const val MSG_VOICE = 3


        /**
         * 转问答
         */
        const val MSG_TO_QA = 202
        /**
         * 开始直播
         */
        const val MSG_START_LIVE = 201
        /**
         * 结束直播
         */
        const val MSG_STOP_LIVE = 203
        /**
         * 打赏
         */
        const val MSG_REWARD = 204
        /**
         * 自定义未知类型
         */
        const val MSG_UNKNOW = -1

        const val MSG_START_TIME = 0


        /**
         * 观察者角色
         */
        const val ROLE_LOOKER = 100
        /**
         * 主播
         */
        const val ROLE_MASTER = 1
        /**
         * 嘉宾
         */
        const val ROLE_GUESTS = 2
        /**
         * 直播助手
         */
        const val ROLE_LIVE_HELPER = 3
        /**
         * 系统账号
         */
        const val ROLE_SYSTEM = 4
        /**
         * 未知角色
         */
        const val ROLE_UNKNOW = -1

    }
}
