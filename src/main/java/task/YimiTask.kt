/*
 * Holds a task type and a yimi amount, both zero by default, with two named type codes.
 */
package task

import article.ArticleAuthorizable

/**
 * 意米奖励任务
 */
class YimiTask : ArticleAuthorizable {
    var type: Int = 0
    var yimi: Int = 0

    companion object {
        const val YIMI_TASK_FIRST_SIGN_UP_LIVE = 1
        const val YIMI_TASK_FIRST_FOCUS_STUDIO = 15

    }
}
