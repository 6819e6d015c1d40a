/*
 * Holds one poll option with counts and ratios; its private integer vote flags are exposed only
 * through boolean checks.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class OptionListBean(
        var id: Long? = null,
        var name: String? = null, //投票选项
        var numberOfParticipant: Int? = null,
        var ratio: Float? = null,
        var selectedTimesRate: String? = null,
        var selectedTimesRateNum: Float = 0f,
        private var hasVote: Int = 0,
        private var canVote: Int = 0

) : Parcelable {
    /**
     * Only a stored value of exactly 1 counts as true; 0, 2 or any other value gives false.
     */
    fun canVote(): Boolean {
        return canVote == 1
    }

    fun isVoted(): Boolean {
        return hasVote == 1
    }
}
