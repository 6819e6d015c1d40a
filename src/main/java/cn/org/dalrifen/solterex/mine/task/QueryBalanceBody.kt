/*
 * Request body that picks which balance to query. The private constructor limits callers to two
 * factories, each fixing the query type string, and isYimi compares against the shared constant.
 */
package cn.org.dalrifen.solterex.mine.task

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/**
 * 查询工豆或艺米的数量
 */
@Keep
class QueryBalanceBody private constructor(private val queryType:String):RequestBodyMarker{

    /**
     * True only for bodies built by ofPoints, the one factory that passes YIMI.
     */
    fun isYimi():Boolean{
        return queryType == YIMI
    }

    companion object{
        /**查询工豆*/
        fun ofGoldPoints():QueryBalanceBody{
            return QueryBalanceBody("GOLD_POINTS")
        }

        /**查询艺米*/
        fun ofPoints():QueryBalanceBody{
            return QueryBalanceBody(YIMI)
        }

        private const val YIMI = "POINTS"

    }

}
