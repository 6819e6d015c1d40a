/*
 * Deletes guide entries (searchType 2) of the current user from the local scan-history table when
 * Flutter calls in. The handler packs the call arguments into a DeleteGuideDataBean, runs the
 * delete on the calling thread, then replies success with null. When isClickSelectBtn is set, rows
 * whose contentId is not listed in typeIds are removed, or all of them if the list is empty. When
 * it is clear, only the listed contentIds are removed, and an empty list removes nothing.
 */
package cn.org.dalrifen.solterex.flutter.channel

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.flutter.page.guide.DeleteGuideDataBean
import cn.org.dalrifen.solterex.search.bean.ScanHistory

import com.j256.ormlite.stmt.DeleteBuilder
import com.j256.ormlite.stmt.Where

import io.flutter.plugin.common.MethodChannel

/**
 * <p>Description: 用于删除浏览历史中的指南记录数据 <BR>
 */
internal class FlutterCallbackGuideDeleteHistory : FlutterCallback {

    private fun deleteScanHistory(guideDeleteHistory: DeleteGuideDataBean?) {
        if (guideDeleteHistory == null) return
        val dao = DBhelper.getHelper().get<ScanHistory, Long>(ScanHistory::class.java)
        val typeIds = guideDeleteHistory.typeIds
        val clickSelectBtn = guideDeleteHistory.isClickSelectBtn
        val builder: DeleteBuilder<ScanHistory, Long> = dao.deleteBuilder()
        if (!typeIds.isNullOrEmpty()) {
            val where: Where<ScanHistory, Long> = builder.where()
            typeIds.forEachIndexed { index, item ->
                if (clickSelectBtn) {
                    where.ne("contentId", item)
                    // The joiner is skipped after the last id so the chain ends on a condition;
                    // e.g. ids [4, 7] give contentId<>4 AND contentId<>7.
                    if (index < typeIds.size - 1) {
                        where.and()
                    }
                } else {
                    where.eq("contentId", item)
                    // Listed ids are joined with or; e.g. [4, 7] give contentId=4 OR contentId=7.
                    if (index < typeIds.size - 1) {
                        where.or()
                    }
                }
            }
            // Only the current user's guide rows (searchType 2) are deleted, as in the branch below.
            where.and().eq("searchType", 2).and().eq("uid", DSApplication.userInfo.uid)
            builder.setWhere(where)
            builder.delete()
        } else {
            // With no ids and the flag clear, no delete is run.
            if (clickSelectBtn) {
                builder.setWhere(builder.where().eq("searchType", 2).and().eq("uid", DSApplication.userInfo.uid))
                builder.delete()
            }
        }
    }

    override fun onFlutterCallback(map: Map<String, Any>?, result: MethodChannel.Result) {
        // A null flag falls back to false, and a typeIds value that is absent or not an ArrayList
        // becomes null.
        val ret = DeleteGuideDataBean(getBoolean(map, "isClickSelectBtn") ?: false, map?.get("typeIds") as? ArrayList<Long>)
        deleteScanHistory(ret)
        result.success(null)
    }
}
