/*
 * Wraps one articleId as the body of a read-reward request.
 */
package cn.org.dalrifen.solterex.network.body

data class ReadRewardBody (
        val articleId: Long
)
