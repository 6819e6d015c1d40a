/*
 * Request body pairing a content kind code with an id; companion constants define kinds 1 to 4.
 */
package cn.org.dalrifen.solterex.subject.limit.bean

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class AuthCotentClickBody(val type :Int ,val typeId: Long) :RequestBody2{

    companion object {
        const val TYPE_SUBJECT = 2

        const val TYPE_ARTICLE = 1
        const val TYPE_VIDEO = 3
        const val TYPE_SERIES = 4
    }
}
