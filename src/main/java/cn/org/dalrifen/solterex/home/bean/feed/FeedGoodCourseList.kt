package cn.org.dalrifen.solterex.home.bean.feed

import feedbase.FeedBaseList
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
) : FeedBaseList<FeedGoodCourse>(), Parcelable {
    override val funcName: String
        get() = "好课推荐"

    override fun getList(): ArrayList<FeedGoodCourse>? = courseList

    /**
     * A null course list is returned unchanged. Clicks are reported with the target page "课程主页".
     */
    fun trackClick(moduleIndex: Int, itemIndex: Int?) = trackClick(moduleIndex, itemIndex, "课程主页")
}
