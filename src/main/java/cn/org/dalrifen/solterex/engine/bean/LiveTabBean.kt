/*
 * Declares six integer item-type constants, 0 to 5, and an abstract itemType that every concrete
 * subclass must supply, so mixed live-tab entries can be told apart by that number.
 */
package cn.org.dalrifen.solterex.engine.bean

abstract class LiveTabBean {

    companion object{
        /**
         * 未开始的bean
         */
        const val ITEM_UNSTART = 0

        /**
         * 已经结束直播的Bean
         */
        const val ITEM_HISTORY = 1

        /**
         * 空数据提示
         */
        const val ITEM_EMPTY_UNSTART = 2

        /**
         * 我的关注
         */
        const val ITEM_MY_ATTENTION = 3

        /**
         * 我的关注页面的开播bean
         */
        const val ITEM_ATTENTION_STUDIO = 4

        /**
         * 我的关注的空数据
         */
        const val ITEM_EMPTY_ATTENTION_STUDIO = 5
    }

    abstract val itemType: Int
}
