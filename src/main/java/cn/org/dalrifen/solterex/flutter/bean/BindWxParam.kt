/*
 * Holds the scene in which a WeChat binding is requested, as one integer, with the known scene
 * codes 1 through 9 kept as internal constants.
 */
package cn.org.dalrifen.solterex.flutter.bean

/**
 * bindScene is not checked against the constants below, so any Int is accepted.
 */
class BindWxParam(
    val bindScene: Int
) {

    companion object {

        // 绑定微信场景：任务
        internal const val BIND_SCENE_TASK = 1

        // 绑定微信场景：登录
        internal const val BIND_SCENE_LOGIN = 2

        // 绑定微信场景：专栏订阅
        internal const val BIND_SCENE_COLUMN_SUBSCRIBE = 3

        // 绑定微信场景：课程订阅
        internal const val BIND_SCENE_COURSE_SUBSCRIBE = 4

        // 绑定微信场景：提现
        internal const val BIND_SCENE_MY_PROFIT = 5

        // 绑定微信场景：h5
        internal const val BIND_SCENE_H5 = 6

        // 绑定微信场景：创建直播
        internal const val BIND_SCENE_CREATE_LIVE = 7

        // 绑定微信场景：设置中心
        internal const val BIND_SCENE_SETTING_CENTER = 8

        // 绑定微信场景：h5 录播课
        internal const val BIND_SCENE_H5_COURSE = 9
    }
}
