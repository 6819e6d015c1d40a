/*
 * Binds each UgcVideoDetailData in a ranked list into an item_activity_rank row, covering the
 * nickname, a clickable title, the share, comment and praise counts, the avatar, the cover, the
 * rank badge, the certified mark, the follow button and the remaining play time. bindData does the
 * full bind. A partial refresh arrives as a payload string in onBindViewHolder, which redraws one
 * view and skips the full bind. selfMode switches between showing rank badges and showing the
 * follow button. Clicks on praise, name, avatar and follow go to childClick, while taps on the
 * title link go to titleClick.
 */
package cn.org.dalrifen.solterex.ugc.chunwan

import android.graphics.Outline
import android.graphics.Rect
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.expansion.setIsVisibility
import cn.org.dalrifen.solterex.expansion.setResDrawable
import cn.org.dalrifen.solterex.expansion.textColor
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailData
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.utils.load
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView
import kotlin.math.max

/**
 * selfMode defaults to false, which shows badges on the first three rows and never shows the
 * follow button.
 */
class ActivityRankAdapter constructor(
    private val selfMode: Boolean = false, list: List<UgcVideoDetailData>,
    listener: BaseListAdapterKT.BaseListItemClickListener,
    private val childClick: BaseListAdapterKT.BaseListChildItemClickListener,
    private val titleClick: (UgcVideoDetailData) -> Unit
) : BaseListAdapterKT<UgcVideoDetailData>(list, R.layout.item_activity_rank, listener) {

    override fun bindData(holder: BaseListVH, viewType: Int, position: Int) {
        holder.apply {
            val tvName = retrieveView<TextView>(R.id.tv_name)
            val tvShareNum = retrieveView<TextView>(R.id.tv_share_num)
            val tvCommentNum = retrieveView<TextView>(R.id.tv_comment_num)
            val ivHeader = retrieveView<ImageView>(R.id.iv_header)
            val ivCover = retrieveView<ImageView>(R.id.iv_cover)
            val ivTopFlag = retrieveView<ImageView>(R.id.iv_top_tag)
            val ivCertified = retrieveView<ImageView>(R.id.iv_certified)
            //关注 取消关注
            val tvAttention = retrieveView<RoundTextView>(R.id.tvAttention)
            val bean = beans[position]
            tvName.text = bean.nickName
            retrieveView<TextView>(R.id.tv_title).run {
                // The title comes back with a clickable span coloured color22, and tapping the
                // span routes the bean through notifyTitleClick to titleClick.
                text = bean.getTitle(
                    context,
                    titleSpanColorRes = R.color.color22,
                    clickTitle = this@ActivityRankAdapter::notifyTitleClick
                )
                // Without LinkMovementMethod the TextView does not pass touches to its clickable
                // spans, so title taps would do nothing.
                movementMethod = LinkMovementMethod.getInstance()
            }
            tvShareNum.text = DSUtils.intCount2Str(bean.statShare, "w+")
            tvCommentNum.text = DSUtils.intCount2Str(bean.commentCount, "w+")
            val tvPraiseNum = retrieveView<TextView>(R.id.tv_praise_num)
            updatePraise(tvPraiseNum, bean)
            ivHeader.load(bean.headUrl, isCircle = true)
            ivCover.load(bean.cover, cornerRadius = 4.dp)
            // Position 0 gets icon_top1, position 1 gets icon_top2 and every other position gets
            // icon_top3, though the next line hides the badge beyond index 2.
            val topFlagRes = if (position == 0) R.drawable.icon_top1 else
                if (position == 1) R.drawable.icon_top2 else R.drawable.icon_top3
            ivTopFlag.setResDrawable(topFlagRes)
            ivTopFlag.setIsVisibility(!selfMode && (position == 0 || position == 1 || position == 2))
            ivCertified.setIsVisibility(bean.authFlag == 1)
            updateAttentionView(tvAttention, bean)
            // The follow button appears only in selfMode, and only when the item's uid differs
            // from the current user's.
            tvAttention.setIsVisibility(selfMode && bean.uid != UserUtils.getUid())
            setChildClickListener(tvPraiseNum, childClick)
            setChildClickListener(tvName, childClick)
            setChildClickListener(ivHeader, childClick)
            setChildClickListener(tvAttention, childClick)
            //设置圆角
            val frameLayout = retrieveView<RoundFrameLayout>(R.id.layout_play_video) as View
            frameLayout.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    val rect = Rect(0, 0, view?.width ?: 0, view?.height ?: 0)
                    outline?.setRoundRect(rect, 5.dp.toFloat())
                }
            }
            frameLayout.clipToOutline = true
            updateDuration(holder.retrieveView<TextView>(R.id.tvDuration), bean)
        }
    }

    private fun notifyTitleClick(bean: UgcVideoDetailData) {
        titleClick.invoke(bean)
    }

    private fun updateAttentionView(
        tvAttention: RoundTextView,
        bean: UgcVideoDetailData,
    ) {
        // When isAttention is true the button shows attentioned in colorcc, otherwise it shows
        // add_attention1 in c_e93f35.
        tvAttention.text = if (bean.isAttention) R.string.attentioned.getStr() else R.string.add_attention1.getStr()
        tvAttention.setStrokeColor(if (bean.isAttention) R.color.colorcc.getResColor() else R.color.c_e93f35.getResColor())
        tvAttention.textColor(if (bean.isAttention) R.color.colorcc else R.color.c_e93f35)
    }

    /**
     * The "praise" payload makes onBindViewHolder redraw the follow button rather than the praise
     * count, and any exception from notifyItemChanged is logged and swallowed.
     */
    fun notifyItemPraise(item: Int) {
        try {
            notifyItemChanged(item, "praise")
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    fun notifyDuration(position: Int, duration: Int, progress: Int) {
    }

    /**
     * The "support" payload redraws the praise count and its selected state.
     */
    fun notifyItemSupport(item: Int) {
        try {
            notifyItemChanged(item, "support")
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    private fun updateDuration(view: TextView, bean: UgcVideoDetailData) {
        // For duration 90 and progress 30 the value is 60 × 1000 = 60000, and a progress past the
        // duration clamps to 0.
        val tis = max(bean.duration - bean.progress, 0) * 1000
        view.text = StringUtil.getVideoTime(tis)
    }

    private fun updatePraise(tvPraiseNum: TextView, bean: UgcVideoDetailData) {
        tvPraiseNum.text = DSUtils.intCount2Str(bean.praiseCount, "w+")
        // The view is selected only when isPraise equals 1.
        tvPraiseNum.isSelected = bean.isPraise == 1
    }

    override fun onBindViewHolder(
        holder: BaseListVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked, and an empty list or an unmatched payload falls
        // through to the full bind in super.
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                "support" -> {
                    val view = holder.retrieveView<TextView>(R.id.tv_praise_num)
                    updatePraise(view, beans[position])
                    return
                }
                "progress" -> {
                    val view = holder.retrieveView<TextView>(R.id.tvDuration)
                    updateDuration(view, beans[position])
                    return
                }

                "praise" -> {
                    updateAttentionView(holder.retrieveView(R.id.tvAttention), beans[position])
                    return
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
