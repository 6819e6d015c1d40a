/*
 * Holds an article's source link, body and online timestamp; it is Java-serializable, with a fixed
 * serialVersionUID so stored forms stay compatible.
 */
package cn.org.dalrifen.solterex.engine.bean

import cn.org.dalrifen.solterex.subject.limit.bean.ContentLimitBaseData
import java.io.Serializable

data class ArticleContentBean(
    val srcUrl: String?,
    val content: String?,
    val onlineDate: Long
) : ContentLimitBaseData(), Serializable {
    companion object {
        private const val serialVersionUID = -6258417980175967695L
    }
}
