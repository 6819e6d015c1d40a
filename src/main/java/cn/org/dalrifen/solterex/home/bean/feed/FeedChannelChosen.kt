/*
 * Describes one channel-pick feed item and reports its tracking attributes through the
 * BaseTrackFeedFunc overrides. getFuncName returns a fixed label, and trackCommonAttr writes the
 * article and channel IDs into a map supplied by the caller, under keys read from string
 * resources.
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
class FeedChannelChosen(
    private var articleId: Long,
    var articleTitle: String?,
    var articleMinpicUrl: String?,
    private var categoryId: Long,
    var categoryName: String?,
    var categoryHeadUrl: String?,
    var categoryRouteUrl: String?
) : Parcelable, BaseTrackFeedFunc() {

    override fun getFuncName(): String {
        return "频道精选"
    }

    override fun trackCommonAttr(map: MutableMap<String, Any>) {
        val resources = DSApplication.appContext.resources
        //文章ID
        map[resources.getString(R.string.art_dot)] = articleId;
        // The title is added only when it is non-null, because the map accepts only non-null
        // values.
        articleTitle?.let {
            //文章标题
            map[resources.getString(R.string.arttitle_dot)] = it;
        }
        //频道ID
        map[resources.getString(R.string.channelid_dot)] = categoryId
    }
}
