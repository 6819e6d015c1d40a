/*
 * Parcelable 专栏精选 list of nullable articles whose click tracking always targets 专栏列表页.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 专栏精选列表
 */
@Keep
@Parcelize
class FeedColumnChosenList(private val articleList: ArrayList<FeedColumnChosen>?) : BaseTrackFeedFuncList<FeedColumnChosen>(),
    Parcelable {
    override fun getFuncName(): String = "专栏精选"

    /**
     * Delegates to the inherited three-argument trackClick with a fixed link target; itemIndex may
     * be null.
     */
    fun trackClick(moduleIndex: Int, itemIndex: Int?): Unit = trackClick(moduleIndex, itemIndex, "专栏列表页")

    override fun getList(): ArrayList<FeedColumnChosen>? = articleList

    override fun getMore(): FeedColumnChosen = FeedColumnChosen()
}
