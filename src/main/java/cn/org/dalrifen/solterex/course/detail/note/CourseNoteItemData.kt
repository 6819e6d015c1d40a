/*
 * Parcelable note entry for a typed list that reports item type 11. Image details travel as a JSON
 * string in imgInfo and become ImgData only when asked for, and isOpen treats status 0 as open.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.os.Parcelable
import app.course.detail.TypedItem
import cn.org.dalrifen.solterex.engine.bean.UserMemberIconData
import cn.org.dalrifen.solterex.utils.JsonUtils
import kotlinx.parcelize.Parcelize

@Parcelize
open class CourseNoteItemData(
    var type: Int,
    var typeId: Long,
    var content: String?,
    val headUrl: String?,
    val nickName: String?,
    val id: Long,
    var imgInfo: String?,
    var like: Boolean,
    var likesCount: Int,
    /**
     * 0：打开状态
     * */
    var status: Int,
    val uid: Long,
    var updateTime: String?,
    var contentFormat: String?,
    var membership: UserMemberIconData?
) : TypedItem, Parcelable {

    override fun getItemType(): Int {
        return 11
    }

    // Parsed lazily from imgInfo and cached
    private var tempImgData: ImgData? = null
    /**
     * Parses once and caches the result. A null, empty or malformed imgInfo leaves the cache null,
     * so the parse is tried again on the next call. After a successful parse, later changes to
     * imgInfo are not picked up.
     */
    fun getImgData(): ImgData? {
        if (tempImgData == null) {
            tempImgData = try {
                if (imgInfo.isNullOrEmpty()) {
                    null
                } else {
                    JsonUtils.getGson().fromJson(imgInfo, ImgData::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return tempImgData
    }

    fun isOpen(): Boolean = status == 0
}
