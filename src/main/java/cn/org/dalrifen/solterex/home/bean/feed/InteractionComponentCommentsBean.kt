/*
 * Holds one comment on a feed interaction as a Parcelable bean. Every field is nullable and
 * defaults to null, so a partly filled payload still builds. Text and picture come in two forms:
 * content and pic, alongside rawContent and rawPic. replyList is kept as a plain string.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.engine.bean.ImageInfo
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class InteractionComponentCommentsBean(
    var commentId: Int? = null,
    var commentTime: Int? = null,
    var content: String? = null,
    var headUrl: String? = null,
    var isPraise: Boolean? = null,
    var medalPic: String? = null,
    var nickName: String? = null,
    var num: Int? = null,
    var pic: ImageInfo? = null,
    var points: Int? = null,
    var praise: Int? = null,
    var rawContent: String? = null,
    var rawPic: String? = null,
    var replyList: String? = null,
    var replyNickName: String? = null,
    var replyUid: String? = null,
    var time: String? = null,
    var type: String? = null,
    var uid: Long? = null,
    var wonder: Int? = null
) : Parcelable
