/*
 * Parcelable intent argument for the preview screen: title, a video path that must be non-empty,
 * and optional publish data that enables publishing.
 */
package cn.org.dalrifen.solterex.ugc.video.preview

import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.ugc.video.publish.PublishVideoParam
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class PreviewVideoParam(
    var title: String?,
    var path: String?,
    var videoParam: PublishVideoParam? = null
) : Parcelable
