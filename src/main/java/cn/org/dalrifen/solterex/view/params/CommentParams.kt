/*
 * Parcelable arguments for posting a comment or reply, naming the user who is being replied to.
 */
package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.DSApplication
import kotlinx.parcelize.Parcelize

/**
 * When uid and userNickName are omitted, they are read from DSApplication.userInfo each time an
 * instance is built.
 */
@Keep
@Parcelize
class CommentParams(var type: Int,
                    var relateId: Long,
                    var typeId: Long,//目前只有建议
                    var replyUserId: Long,
                    var replyUserName: String,
                    var uid: Long = DSApplication.userInfo.uid,
                    var userNickName: String = DSApplication.userInfo.nickName) : Parcelable
