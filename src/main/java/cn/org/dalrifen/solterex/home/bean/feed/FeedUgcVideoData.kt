/*
 * Holds parcelable feed data for a user-generated video: its author, audit status, reward text,
 * publish time and tags.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.ugc.video.detail.UgcTagData

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class FeedUgcVideoData(
    val isAuthor: Boolean,
    val ugcAuditStatus: Int,
    val ugcAuthorHeadUrl: String?,
    val ugcAuthorName: String?,
    val ugcRejectReason: String?,
    val ugcCreateCenterRouteUrl: String?,
    val ugcGiveRewardPointsStr: String?,
    var publishTime: Long?,
    var subjectTagId: Long?,
    var contentTagList: List<UgcTagData>? = null
): Parcelable {
    val unpassText:String?
        get() {
            // The reject reason shows only for the author and only when the audit status equals 3;
            // in every other case the result is null.
            return if (isAuthor && ugcAuditStatus == 3) {
                ugcRejectReason
            } else {
                null
            }
        }
}
