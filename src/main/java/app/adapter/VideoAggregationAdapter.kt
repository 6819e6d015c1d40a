/*
 * Binds the UGC video aggregation rows and lets the list player update parts of a row without a
 * full rebind. convert fills a whole row from the bean at its position. The refresh methods and
 * setProgress post a payload through notifySafely, and onBindViewHolder routes that payload to
 * updateFocus, updateSupport or updateDuration alone. The adapter reads the same videos list it
 * hands to BaseListAdapter, so attention, praise or progress must be changed in that list before a
 * refresh is called.
 */
package app.adapter

import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import app.adapter2.BaseListAdapter
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailData
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.utils.loadLegacy
import kotlin.math.max

/**
 * The rows of the UGC video aggregation page (R.layout.item_video_aggregation): author, follow
 * button, title, the video area the list player goes into (playerContainer) and the support count.
 * A tap on the row goes to [listener]; the author's head and name, the follow button and the
 * support count go to [childClick]; a tap on the title goes to [titleClick]. With [showFocus]
 * false the follow button stays hidden; it is never shown on the user's own videos.
 */
class VideoAggregationAdapter(
    private val showFocus: Boolean,
    private val videos: List<UgcVideoDetailData>,
    listener: BaseListAdapter.OnItemClickListener?,
    private val childClick: BaseListAdapter.OnItemChildClickListener,
    private val titleClick: (UgcVideoDetailData) -> Unit
) : BaseListAdapter<UgcVideoDetailData>(videos, R.layout.item_video_aggregation, listener) {

    override fun convert(holder: BaseViewHolder, itemViewType: Int, position: Int) {
        // The position indexes videos directly, so the list must not change size without a
        // matching notify.
        val bean = videos[position]
        holder.getView<ImageView>(R.id.imgHeader).loadLegacy(bean.headUrl)
        holder.getView<TextView>(R.id.tvName).text = bean.nickName
        holder.getView<TextView>(R.id.tvTitle).run {
            text = bean.getTitle(context, titleSpanColorRes = R.color.color22, clickTitle = titleClick)
            // The title span only receives taps with a link movement method.
            movementMethod = LinkMovementMethod.getInstance()
        }
        holder.getView<ImageView>(R.id.ivCover).loadLegacy(bean.cover)
        updateFocus(holder, bean)
        updateSupport(holder, bean)
        updateDuration(holder, bean)
        // All four child views report to the same childClick listener.
        holder.bindChildClickListener(holder.getView(R.id.imgHeader), childClick)
        holder.bindChildClickListener(holder.getView(R.id.tvName), childClick)
        holder.bindChildClickListener(holder.getView(R.id.imgFocus), childClick)
        holder.bindChildClickListener(holder.getView(R.id.btnPraise), childClick)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload redraws only its part of the row, so the player in playerContainer is left as
        // it is; no payload (or an unknown one) rebinds the whole row.
        if (payloads.isNotEmpty() && position in videos.indices) {
            // Only the first payload is read. When several payloads are merged for one row, the
            // others are ignored.
            when (payloads[0]) {
                PAYLOAD_FOCUS -> return updateFocus(holder, videos[position])
                PAYLOAD_SUPPORT -> return updateSupport(holder, videos[position])
                PAYLOAD_PROGRESS -> return updateDuration(holder, videos[position])
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /** Redraws the follow state of row [index]; an index outside the list is ignored. */
    fun refreshItem(index: Int) = notifySafely(index, PAYLOAD_FOCUS)

    /** Redraws the support count and state of row [index]. */
    fun refreshSupport(index: Int) = notifySafely(index, PAYLOAD_SUPPORT)

    /**
     * Stores the playing position of row [index] and redraws its remaining time; a negative
     * [duration] (the player left the row) puts the row back to its full length.
     */
    fun setProgress(index: Int, progress: Int, duration: Int) {
        // The guard comes before the write, since videos[index] would throw for an index past the
        // list.
        if (index !in videos.indices) return
        // Progress 30 with duration 90 stores 30. The same call with duration -1 stores 0, so the
        // row shows the bean's full duration again.
        videos[index].progress = if (duration < 0) 0 else progress
        notifySafely(index, PAYLOAD_PROGRESS)
    }

    /** Announces the rows from [oldSize] up to [newSize]; a list that started empty is redrawn. */
    fun notifyRangeInserted(oldSize: Int, newSize: Int) {
        // From 0 to 20 everything is redrawn, and from 10 to 15 rows 10 to 14 are inserted (count
        // 5). From 15 to 10 everything is redrawn, and equal sizes announce nothing.
        if (oldSize == 0 || newSize < oldSize) {
            notifyDataSetChanged()
        } else if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize)
        }
    }

    private fun notifySafely(index: Int, payload: String) {
        if (index !in videos.indices) return
        // Any exception from notifyItemChanged, such as one raised while the RecyclerView is
        // computing a layout, is logged instead of being thrown to the caller.
        try {
            notifyItemChanged(index, payload)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    private fun updateFocus(holder: BaseViewHolder, bean: UgcVideoDetailData) {
        val focus = holder.getView<ImageView>(R.id.imgFocus)
        // Visibility is worked out again on every bind, because a recycled row may have shown a
        // video of the current user or of someone else.
        focus.visibility = if (showFocus && bean.uid != UserUtils.getUid()) android.view.View.VISIBLE else android.view.View.GONE
        focus.setImageResource(if (bean.isAttention) R.drawable.shape_detail_focus_not_bg else R.drawable.shape_detail_focus_bg)
    }

    private fun updateSupport(holder: BaseViewHolder, bean: UgcVideoDetailData) {
        val praise = holder.getView<TextView>(R.id.btnPraise)
        praise.text = DSUtils.intCount2Str(bean.praiseCount, "w+")
        // Only isPraise 1 counts as praised; 0 or any other value shows the unselected state.
        praise.isSelected = bean.isPraise == 1
    }

    private fun updateDuration(holder: BaseViewHolder, bean: UgcVideoDetailData) {
        // Remaining time in milliseconds, never negative: duration 90 and progress 30 give 60000.
        holder.getView<TextView>(R.id.tvDuration).text =
            StringUtil.getVideoTime(max(bean.duration - bean.progress, 0) * 1000)
    }

    private companion object {
        const val PAYLOAD_FOCUS = "focus"
        const val PAYLOAD_SUPPORT = "support"
        const val PAYLOAD_PROGRESS = "progress"
    }
}
