package cn.org.dalrifen.solterex.net.event

/**
 * android -- 转发给 h5
 */
class AppForwardH5Event(val eventId:String,val arg:String?) {
}
