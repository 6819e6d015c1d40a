/*
 * Deletes guide browse history rows from the local ScanHistoryBean table on request from Flutter.
 * handle reads isClickSelectBtn and typeIds from the argument map, wraps them in a
 * DeleteGuideDataBean and runs the delete on the calling thread before replying.
 */
package app.flutter.guide

import io.flutter.plugin.common.MethodChannel

import app.database2.DatabaseHelper
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.flutter.page.guide.DeleteGuideDataBean
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean
import com.j256.ormlite.dao.Dao

/**
 * 删除指南浏览历史。
 * typeIds 非空：点击全选按钮时删除 contentId 不在列表中的记录，否则删除 contentId 在列表中的记录；
 * typeIds 为 null 或空且点击全选按钮：删除当前用户 searchType 为 2 的全部记录。
 */
class DeleteGuideHandler : ChannelHandler
{
    override fun handle(map: Map<String, Any?>?, result: MethodChannel.Result)
    {
        // getBooleanOrNull accepts only a real Boolean, so 1 or "true" count as false here.
        val isClickSelectBtn = MapArgs.getBooleanOrNull(map, "isClickSelectBtn") ?: false
        // A missing or non-list value becomes null, which leads to the select-all delete or to no
        // delete at all.
        val typeIds = map?.get("typeIds") as? ArrayList<Long>
        deleteGuides(DeleteGuideDataBean(isClickSelectBtn, typeIds))
        // Reached only if deleteGuides returns normally; an SQLException from the delete
        // propagates out of handle instead.
        result.success(null)
    }

    fun deleteGuides(bean: DeleteGuideDataBean?)
    {
        if (bean == null) return
        val dao: Dao<ScanHistoryBean, Long> = DatabaseHelper.getInstance().getCachedDao(ScanHistoryBean::class.java)
        val typeIds = bean.typeIds
        val isClickSelectBtn = bean.isClickSelectBtn
        val deleteBuilder = dao.deleteBuilder()
        // Without the select-all button the typeIds branch does not filter by uid or searchType,
        // so it matches history rows of any user and any search type.
        if (!typeIds.isNullOrEmpty())
        {
            val where = deleteBuilder.where()
            // Example: ids [4, 7] with the select-all button give contentId <> 4 AND contentId <>
            // 7 AND searchType = 2 AND uid = current. Without the button they give contentId = 4
            // OR contentId = 7. No connector follows the last id, so the clause stays complete.
            typeIds.forEachIndexed { index, id ->
                if (isClickSelectBtn)
                {
                    where.ne("contentId", id)
                    if (index < typeIds.size - 1) where.and()
                }
                else
                {
                    where.eq("contentId", id)
                    if (index < typeIds.size - 1) where.or()
                }
            }
            if (isClickSelectBtn) where.and().eq("searchType", 2).and().eq("uid", DSApplication.userInfo.getUid())
            deleteBuilder.setWhere(where)
            deleteBuilder.delete()
        }
        else if (isClickSelectBtn)
        {
            deleteBuilder.setWhere(deleteBuilder.where().eq("searchType", 2).and().eq("uid", DSApplication.userInfo.getUid()))
            deleteBuilder.delete()
        }
    }
}
