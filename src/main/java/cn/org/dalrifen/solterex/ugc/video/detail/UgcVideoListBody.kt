/*
 * Base request body for a paged video list, carrying a publish time and the isLeft and isRight
 * flags. create picks the concrete subclass from whichever id is present. createBoth,
 * createLeftOnly and createRightOnly fix the flags to 1/1, 1/0 and 0/1.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
abstract class UgcVideoListBody(
    val publishTime: Long,
    val isLeft: Int,
    val isRight: Int
) : RequestBodyMarker {

    companion object {

        fun createBoth(
            creatorId: Long?,
            feedId: Long?,
            time: Long?,
            videoId: Long?,
            typeId: Long?
        ): UgcVideoListBody =
            create(creatorId, feedId, time, 1, 1, videoId, typeId)

        fun createLeftOnly(
            creatorId: Long?,
            feedId: Long?,
            time: Long?,
            videoId: Long?,
            typeId: Long?
        ): UgcVideoListBody =
            create(creatorId, feedId, time, 1, 0, videoId, typeId)

        fun createRightOnly(
            creatorId: Long?,
            feedId: Long?,
            time: Long?,
            videoId: Long?,
            typeId: Long?
        ): UgcVideoListBody =
            create(creatorId, feedId, time, 0, 1, videoId, typeId)

        fun create(
            creatorId: Long?,
            feedId: Long?,
            time: Long?,
            isLeft: Int,
            isRight: Int,
            videoId: Long?,
            typeId: Long?
        ): UgcVideoListBody {
            // feedId wins over creatorId. Only when both are null do videoId and typeId, which may
            // also be null, reach UgcVideoDetailBody. A null time becomes 0. For example,
            // create(5, null, null, 1, 0, 9, 2) gives CreatorUgcVideoListBody(5, 0, 1, 0) and
            // drops 9 and 2.
            return if (feedId != null) {
                FeedUgcVideoListBody(feedId, time ?: 0L, isLeft, isRight)
            } else if (creatorId != null) {
                CreatorUgcVideoListBody(creatorId, time ?: 0L, isLeft, isRight)
            } else {
                UgcVideoDetailBody(videoId, typeId, time ?: 0L, isLeft, isRight)
            }
        }
    }
}
