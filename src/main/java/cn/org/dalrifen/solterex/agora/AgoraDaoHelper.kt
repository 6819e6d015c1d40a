/*
 * Stores, checks and removes local records of which live rooms the current user has already agreed
 * to, in an ORMLite table keyed by uid plus agoraLiveId. The one shared instance gets its Dao when
 * it is built. Each method limits itself to DSApplication.userInfo.uid, so records of other
 * accounts on the device are left alone. Database errors are logged and swallowed, never thrown to
 * the caller.
 */
package cn.org.dalrifen.solterex.agora

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.bean.AgoraByTable
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.utils.LogUtils

import com.j256.ormlite.dao.Dao

/**
 * 直播已取得同意的用户的缓存数据库工具类
 * 作用：加入直播间时，先查询该用户是否已取得同意，没有取得，才进行延时同意流程
 */
class AgoraDaoHelper private constructor() {
  private val dao: Dao<AgoraByTable, Long> = DBhelper.getHelper().get(AgoraByTable::class.java)

  /**
   * 删除
   * @param hoId
   */
  fun delete(hoId: Long) {
    try {
      val builder = dao.deleteBuilder()
      val where = builder.where()
      where.eq("uid", DSApplication.userInfo.uid).and().eq("agoraLiveId", hoId)
      builder.setWhere(where)
      val row = builder.delete()
      LogUtils.log("tyf", "删除本地同意缓存：$row")
    } catch (e: java.lang.Exception) {
      LogUtils.e(e)
    }
  }

  /**
   * 查询，根据agoraLiveId查询用户是否有该直播记录
   * @param hoId
   */
  fun hasCache(hoId: Long): Boolean {
    try {
      val where = dao.queryBuilder().where()
      val hasData = where.eq("uid", DSApplication.userInfo.uid).and().eq("agoraLiveId", hoId)
        .queryForFirst() != null
      LogUtils.log("tyf", "本地缓存的同意记录：$hasData")
      return hasData
    } catch (e: java.lang.Exception) {
      LogUtils.e(e)
    }
    // A failed query also ends here, so an error counts the same as having no consent record, and
    // the caller runs the delayed-consent flow.
    return false
  }

  /**
   * 添加
   * @param hoId
   */
  fun save(hoId: Long) {
    try {
      val agoraByTable = AgoraByTable()
      agoraByTable.agoraLiveId = hoId
      agoraByTable.uid = DSApplication.userInfo.uid
      val status = dao.createOrUpdate(agoraByTable)
      LogUtils.log("tyf", "添加本地同意缓存：${status.isCreated}，${status.isUpdated}")
    } catch (e: java.lang.Exception) {
      LogUtils.e(e)
    }
  }

  companion object {
    /**
     * Built on first access to the companion, and that is when DBhelper.getHelper() is called, so
     * the database helper must be ready by then.
     */
    val instance = AgoraDaoHelper()
  }
}
