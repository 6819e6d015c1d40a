/*
 * Holds a topic id together with whether attention changed, the attention value and points, all
 * mutable.
 */
package cn.org.dalrifen.solterex.column.detail

import androidx.annotation.Keep

@Keep
class ColumnAttentionParams(
    var topicId: String,
    isChangeAttention: Boolean,
    attention: Int,
    points: Int
) {
    var isChangeAttention: Boolean = isChangeAttention
    var attention: Int = attention
    var points: Int = points
}
