/*
 * Integer codes telling tracking which kind of list an event came from, course or article.
 */
package cn.org.dalrifen.solterex.engine.constant.track

class TrackListType {
    companion object {
        /**
         * 课程的列表
         */
        const val LIST_TYPE_COURSE = 1

        /**
         * 文章列表
         */
        const val LIST_TYPE_ARTICLE = 2
    }
}
