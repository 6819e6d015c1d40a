package cn.org.dalrifen.solterex.search.bean

/**
 * 内容：添加浏览记录数据
 */
class AddScanHistoryEvent(val contentTitle: String?, val contentType: Int, val contentId: Long, val searchType: Int, val extra :String? =null) {

}
