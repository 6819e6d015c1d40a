/*
 * Parcelable parameters for the video publishing flow that classify a request as a new upload, a
 * draft or a re-edit of an existing video. The mode methods read typeId and isDraft, and
 * checkParam combines them, checking the local file only for new uploads. Equality and hashing
 * compare every property by value.
 */
package cn.org.dalrifen.solterex.ugc.video.publish

import android.os.Parcelable

import androidx.annotation.Keep

import java.io.File

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class PublishVideoParam(
        var path: String? = null,
        var firstImg: String? = null,
        var cover: String? = null,
        var videoName: String? = null,
        var size: Long? = null,
        var duration: Long? = null,
        var typeId: Long = 0,//发布视频所属类型;为0时表示创建视频，为非0时表示当前为重新编辑发布
        var isDraft: Boolean? = null,
        var title: String? = null,
        var screenType: Boolean? = null,
        var id: Long = 0,
        var subjectTagName: String? = null,
        var subjectTagId: Long? = null
) : Parcelable {

    /**
     * 是否是创建新视频
     */
    fun isAddPublish() = this.typeId == 0L && !isDraftPublish()

    /**
     * 是否是重新编辑发布
     */
    fun isRepublish() = this.typeId > 0

    /**
     * 是否是草稿发布
     */
    fun isDraftPublish() = this.isDraft == true

    /**
     * 检查参数是否ok
     */
    fun checkParam(): Boolean {
        // Example: typeId 0 with isDraft null gives add true, but typeId 0 with isDraft true gives
        // add false, so no file check runs.
        val add = isAddPublish()
        // A negative typeId that is not a draft matches none of the three modes, so ok stays
        // false.
        var ok = isDraftPublish() || isRepublish() || add
        if (add) {
            // Only a new upload needs a local file: path must be non-empty and exist on disk,
            // while drafts and re-edits pass without it.
            ok = ok && path.isNullOrEmpty().not() && File(path).exists()
        }
        return ok
    }

    /**
     * Value equality over all thirteen constructor properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PublishVideoParam

        if (path != other.path) return false
        if (firstImg != other.firstImg) return false
        if (cover != other.cover) return false
        if (videoName != other.videoName) return false
        if (size != other.size) return false
        if (duration != other.duration) return false
        if (typeId != other.typeId) return false
        if (isDraft != other.isDraft) return false
        if (title != other.title) return false
        if (screenType != other.screenType) return false
        if (id != other.id) return false
        if (subjectTagName != other.subjectTagName) return false
        if (subjectTagId != other.subjectTagId) return false

        return true
    }

    /**
     * Combines the same thirteen properties as equals with the multiply-by-31 scheme and counts
     * null as 0, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = path?.hashCode() ?: 0
        result = 31 * result + (firstImg?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (videoName?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + typeId.hashCode()
        result = 31 * result + (isDraft?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (screenType?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (subjectTagName?.hashCode() ?: 0)
        result = 31 * result + (subjectTagId?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Every other field keeps its default, so path and the other optional values stay null.
         */
        fun createWithTypeId(typeId: Long): PublishVideoParam {
            val param = PublishVideoParam()
            param.typeId = typeId
            return param
        }
    }
}
