/*
 * Models a feed interaction item, either a vote or another type such as a queue, which Android can
 * pass between components as a Parcelable. The constructor fields carry the item's server state
 * and are written to the parcel. The two ignored fields, tempSelectedIds and tempIsVoting, are not
 * written to the parcel; they hold the user's pending choices and whether answers may still be
 * changed. clickVoteOption edits the pending choices using the single or multiple choice rules,
 * and isVoting keeps its first result until voteAgain forces it to true.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import ext.getString4
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class InteractionComponentBean(
    var endTime: Long? = null,
    var id: Long? = null,
    var optionList: ArrayList<OptionListBean>? = null,
    var status: String? = null,
    var title: String? = null,
    var totalNumberOfParticipant: Long? = null,
    var type: String? = null,
    var userSelectedOptionId: Long? = null,
    var canFeedSelect: Boolean? = null,
    private var voteType: Int,
    private var voteAgain: Int = 0,
    private var hasVote: Int = 0,
    private var selectNumMax: Int = 0
) : Parcelable {

    private val isVote
        get() = type == VOTE

    @IgnoredOnParcel
    private var tempIsVoting: Boolean? = null

    @IgnoredOnParcel
    var tempSelectedIds: MutableSet<Long> = mutableSetOf()
        get() {
            // Falls back to a new set if the backing field is ever null, so callers always get a
            // usable set.
            if (field == null) {
                field = mutableSetOf()
            }
            return field
        }

    /**
     * Returns false only when a multiple-choice click would go past selectNumMax, after showing a
     * toast; with selectNumMax 2 and {1, 2} selected, clicking 3 leaves the set unchanged. In
     * single choice the new id replaces the selection, and clicking the selected id keeps it.
     */
    fun clickVoteOption(id: Long): Boolean {
        val isSelected = tempSelectedIds.contains(id)
        if (isSingle) {
            if (!isSelected) {
                tempSelectedIds.clear()
                tempSelectedIds.add(id)
            }
            return true
        } else {
            if (isSelected) {
                tempSelectedIds.remove(id)
            } else {
                if (tempSelectedIds.size < selectNumMax) {
                    tempSelectedIds.add(id)
                } else {
                    ToastUtils.showToast(
                        AppEngine.getInstance().application,
                        AppTextUtils.getFormattedString(R.string.vote_tips, selectNumMax)
                    )
                    return false
                }
            }
            return true
        }
    }

    //多选的话显示 单选 或者 多选
    val tagText: String?
        get() = if (isVote) {
            if (isSingle) {
                getString4(R.string.single_vote)
            } else {
                getString4(R.string.multi_vote)
            }
        } else {
            null
        }
    val isFinish: Boolean
        get() = if (isVote) {
            // A vote is finished when hasVote is 2; other types go by the status string.
            hasVote == 2
        } else {
            status == "FINISHED"
        }

    fun isShowVoteAgain() =
        canFeedSelect == true && !isFinish && isVoted && !isVoting() && voteAgain == 1

    val isSingle
        get() = voteType != 2

    val isVoted
        get() = hasVote == 1

    //是否可以修改答案
    fun isVoting(): Boolean {
        // The first result is cached, so later changes to hasVote or status do not change it; only
        // voteAgain overrides it. canFeedSelect is still checked on every call.
        if (tempIsVoting == null) {
            tempIsVoting = !isFinish && hasVote == 0
        }
        return canFeedSelect == true && tempIsVoting!!
    }

    companion object {
        const val STAND_IN_LINE = "STAND_IN_LINE"
        const val VOTE = "VOTE"
    }

    /**
     * After this, isVoting returns true whenever canFeedSelect is true, and isShowVoteAgain turns
     * false.
     */
    fun voteAgain() {
        tempIsVoting = true
    }
}
