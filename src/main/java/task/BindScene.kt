/*
 * Wraps one scene code, and the companion constants name the codes 1 through 9 that bindScene can
 * be compared against.
 */
package task

/**
 * 场景 , 1 任务清单 2 登录 3 专栏认购
 */
class BindScene(val bindScene: Int) {
    companion object {
        const val BIND_SCENE_TASK = 1
        const val BIND_SCENE_LOGIN = 2
        const val BIND_SCENE_COLUMN_SUBSCRIBE = 3
        const val BIND_SCENE_COURSE_SUBSCRIBE = 4
        const val BIND_SCENE_MY_PROFIT = 5
        const val BIND_SCENE_H5 = 6
        const val BIND_SCENE_CREATE_LIVE = 7
        const val BIND_SCENE_SETTING_CENTER = 8
        const val BIND_SCENE_H5_COURSE = 9

    }
}
