package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 精选直播列表
 */
@Keep
@Parcelize
class FeedChosenLiveList(
    private val subjectList: ArrayList<FeedChosenLive>?
) : BaseTrackFeedFuncList<FeedChosenLive>(), Parcelable {
    /**
     * The label "精选直播" identifies this module in tracking, while clicks are reported with the
     * target page "话题主页".
     */
    override fun getFuncName(): String = "精选直播"

    /**
     * A null subject list is passed through unchanged, so callers must handle null as well as
     * empty.
     */
    override fun getList(): ArrayList<FeedChosenLive>? = subjectList

    fun trackClick(moduleIndex: Int, itemIndex: Int?): Unit = trackClick(moduleIndex, itemIndex, "话题主页")

    /**
     * The "more" entry is a FeedChosenLive with every field null, so it adds no attributes when
     * tracked.
     */
    override fun getMore(): FeedChosenLive = FeedChosenLive()
}
