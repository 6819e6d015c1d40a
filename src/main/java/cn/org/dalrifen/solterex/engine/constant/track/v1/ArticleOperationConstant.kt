/*
 * Integer codes 1 to 6 for the actions a reader can take on an article in tracking events:
 * comment, like, share, collect, copy and font size.
 */
package cn.org.dalrifen.solterex.engine.constant.track.v1

class ArticleOperationConstant {
    companion object {

        /**
         * 评论
         */
        const val COMMENT = 1

        /**
         * 点赞
         */
        const val LIKE = 2

        /**
         * 分享
         */
        const val SHARE = 3

        /**
         * 收藏
         */
        const val COLLECTION = 4

        /**
         * 复制
         */
        const val COPY = 5

        /**
         * 调整字体大小
         */
        const val READ_SETTING = 6
    }
}
