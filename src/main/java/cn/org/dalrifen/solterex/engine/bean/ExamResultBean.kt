/*
 * Immutable title, brief, page url and share url of an exam result.
 */
package cn.org.dalrifen.solterex.engine.bean

data class ExamResultBean(
    val title:String,
    val brief:String,
    val url:String,
    val shareUrl:String
)
