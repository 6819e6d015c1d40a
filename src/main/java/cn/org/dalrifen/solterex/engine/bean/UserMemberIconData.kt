/*
 * Maps a member level number to its badge drawable and builds the current user's badge from the
 * session's member data.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcelable
import androidx.annotation.DrawableRes
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import kotlinx.parcelize.Parcelize

@Parcelize
class UserMemberIconData(
    val level: Int?,
) : Parcelable {
    @get:DrawableRes
    val iconRes: Int?
        get() = when (level) {
            1 -> R.drawable.ic_dr_user_member_v1
            2 -> R.drawable.ic_dr_user_member_v2
            3 -> R.drawable.ic_dr_user_member_v3
            4 -> R.drawable.ic_dr_user_member_v4
            5 -> R.drawable.ic_dr_user_member_v5
            6 -> R.drawable.ic_dr_user_member_v6
            7 -> R.drawable.ic_dr_user_member_v7
            else -> null
        }

    companion object {
        /**
         * Returns null when membership is inactive, when getMemberData returns null, or when the
         * level string is not V1 to V7. Otherwise it wraps that level number in a new instance.
         */
        fun getCurrentIcon(): UserMemberIconData? {
            if (!UserSessionHelper.isMemberActive()) {
                return null
            }
            val memberData = UserSessionHelper.getMemberData()
            return memberData?.getLevelNumber()?.let(::UserMemberIconData)
        }


    }
}
