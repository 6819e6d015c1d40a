/*
 * Request body for adding a page view to a watched video, with its top tag and optional lower tag
 * IDs.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/*
* 增加视频PV量
* @param typeId 用户观看视频的ID
* @param subjectTagId 顶级标签
* @param contentTagIdList 下级标签
* */
@Keep
class AddUgcVideoPvBody(val typeId: Long, val subjectTagId: Long, val contentTagIdList: List<Long>? = null) : RequestBodyMarker {
    companion object{
        /**
         * Null or empty input gives null rather than an empty list; otherwise IDs are copied in
         * order, so tags 3 and 7 give [3, 7].
         */
        fun toTagIds(list:List<UgcTagData>?) : List<Long>? {
            if (list.isNullOrEmpty()) {
                return null
            }
            return ArrayList<Long>().apply {
                list.forEach { tag ->
                    add(tag.tagId)
                }
            }
        }
    }
}
