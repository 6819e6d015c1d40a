/*
 * Holds the id the server returns for one recorded authorised-user click.
 */
package cn.org.dalrifen.solterex.subject.limit.bean

/**
 * 授权用户点击上报的结果；id 为本次点击记录的 id，推荐点击上报时带回
 */
class AuthContentClickData {
    var id: Long = 0L
}
