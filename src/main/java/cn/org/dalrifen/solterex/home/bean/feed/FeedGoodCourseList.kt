package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 好课推荐列表
 */
@Keep
@Parcelize
class FeedGoodCourseList(
    private val courseList: ArrayList<FeedGoodCourse>?
) : BaseTrackFeedFuncList<FeedGoodCourse>(), Parcelable {
    override fun getFuncName(): String = "好课推荐"

    override fun getList(): ArrayList<FeedGoodCourse>? = courseList

    /**
     * A null course list is returned unchanged. Clicks are reported with the target page "课程主页".
     */
    fun trackClick(moduleIndex: Int, itemIndex: Int?): Unit = trackClick(moduleIndex, itemIndex, "课程主页")

    /**
     * The "more" entry is a FeedGoodCourse with every field null, so it adds no attributes when
     * tracked.
     */
    override fun getMore(): FeedGoodCourse = FeedGoodCourse()
}
