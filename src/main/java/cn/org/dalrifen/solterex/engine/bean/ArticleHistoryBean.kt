/*
 * Mutable holder pairing an article id with its title; both fields are settable.
 */
package cn.org.dalrifen.solterex.engine.bean

class ArticleHistoryBean{

    var artid: Long = 0
    var artTitle: String = ""
}
