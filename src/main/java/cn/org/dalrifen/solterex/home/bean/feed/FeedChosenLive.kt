/*
 * Describes one featured live item and supplies its tracking attributes through the
 * BaseTrackFeedFunc overrides: a fixed function label and, in trackCommonAttr, the live ID and
 * title.
 */
package cn.org.dalrifen.solterex.home.bean.feed

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class FeedChosenLive(
    private var subjectId: Long? = null,
    var title: String? = null,
    var subjectHeadUrl: String? = null,
    var routeUrl: String? = null,
    var pvNum: Int? = null
) : Parcelable, BaseTrackFeedFunc() {

    override fun getFuncName(): String {
        return "精选直播"
    }

    override fun trackCommonAttr(map: MutableMap<String, Any>) {
        val resources = DSApplication.appContext.resources
        // Each attribute is written only when it is non-null, so an item built with all defaults
        // leaves the map unchanged.
        subjectId?.let {
            //直播ID
            map[resources.getString(R.string.live_id_dot)] = it
        }
        title?.let {
            //直播标题
            map[resources.getString(R.string.live_title_dot)] = it
        }
    }
}
