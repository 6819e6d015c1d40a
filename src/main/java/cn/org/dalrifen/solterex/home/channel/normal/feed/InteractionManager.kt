/*
 * Binds two kinds of interactive feed card into recycled list holders: a two-sided stand debate
 * and a multi-option vote. Both card types share the same steps for the header (title, participant
 * count, end time) and for the comment preview list. Every bind rebuilds or resets its views from
 * the FeedBean, because holders are reused for different items. User actions are not handled here
 * but forwarded to the listener together with the holder's adapter position and the item.
 */
package cn.org.dalrifen.solterex.home.channel.normal.feed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.math.MathUtils
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.expansion.getResColor
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.expansion.isShow
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentBean
import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentCommentsBean
import cn.org.dalrifen.solterex.home.bean.feed.OptionListBean
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.view.adapter.ChannelArticleListNewAdapter
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView
import cn.org.dalrifen.solterex.view.span.setTextWithTag

/**
 * Keeps no state besides the listener; all view state comes from the FeedBean passed to each call,
 * so one instance can bind every holder.
 */
class InteractionManager(
    private val listener: ChannelArticleListNewAdapter.OnSelectInteractionOptionListener,
) {


    /**
     * Binds the header shared by both card types; the caller passes the view ids for its own
     * layout, so the stand and vote layouts can use different ids.
     */
    private fun bindHeader(
        holder: BaseListAdapterKT<FeedBean>.BaseListVH,
        @IdRes titleId: Int,
        @IdRes totalId: Int,
        @IdRes timeId: Int,
        interaction: InteractionComponentBean,
        topicName: String?,
    ) {
        val titleView = holder.retrieveView(titleId) as TextView
        titleView.setTextWithTag(
            title = interaction.title,
            subjectName = interaction.tagText,
            textSize = 12.dp.toFloat(),
            textColor = R.color.c_d93639,
            drawable = R.drawable.shape_rectangle_bgfceff0_r8080,
            paddingLeft = 4.dp,
            paddingRight = (-1).dp,
        )
        // 参与人数
        holder.setText(
            totalId,
            if (topicName.isNullOrEmpty()) {
                StringUtil.getStringFormat(
                    R.string.format_hot_subject_people_join1,
                    interaction.totalNumberOfParticipant
                )
            } else {
                StringUtil.getStringFormat(
                    R.string.format_hot_subject_people_join,
                    topicName,
                    interaction.totalNumberOfParticipant
                )
            }
        )
        // 投票结束时间
        val endTime = interaction.endTime ?: 0L
        (holder.retrieveView(timeId) as TextView).run {
            // A null endTime becomes 0, so a missing or non-positive end time hides the view. Its
            // old text is then left in place but not shown.
            val showTime = endTime > 0
            isShow = showTime
            if (showTime) {
                text = StringUtil.getStringFormat(
                    R.string.format_feed_interation_vote_end_time, TimeHelper.getMMddHHmm(endTime)
                )
            }
        }
    }

    /**
     * Rebuilds the comment preview from scratch. removeAllViews keeps a recycled holder from
     * keeping rows from an earlier item. A null or empty list leaves the layout empty.
     */
    private fun renderComments(
        layout: LinearLayout,
        comments: List<InteractionComponentCommentsBean>?,
    ) {
        layout.removeAllViews()
        comments?.forEach {
            val item = TextView(layout.context)
            // Each comment becomes one ellipsized line of the form nickName:content.
            item.text = it.nickName + ":" + it.content
            item.setBackgroundResource(R.drawable.shape_rectangle_bgf8f8f8_r2)
            item.textSize = 12f
            item.setTextColor(item.context.resources.getColor(R.color.color66))
            item.setLines(1)
            item.ellipsize = TextUtils.TruncateAt.END
            item.setPadding(10.dp, 7.dp, 10.dp, 6.dp)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width and takes
            // the height of one line.
            val lp = ViewGroup.MarginLayoutParams(-1, -2)
            lp.bottomMargin = 4.dp
            layout.addView(item, lp)
        }
    }

    private fun bindOptionButton(
        view: TextView,
        option: OptionListBean,
        holder: BaseListAdapterKT<FeedBean>.BaseListVH,
        data: FeedBean,
    ) {
        view.text = option.name
        // The selected state is set whether or not the option can be clicked.
        view.isSelected = true
        // When the feed cannot select, no listener is set. Because holders are recycled, a
        // listener from an earlier bind is cleared from this view.
        val canFeedSelect = data.article?.interactionComponent?.canFeedSelect == true
        if (!canFeedSelect) {
            view.setOnClickListener(null)
            view.isClickable = false
            return
        }
        view.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it reflects any
            // moves since the holder was bound.
            listener.onSelectStandOption(holder.bindingAdapterPosition, data, option)
        }
    }

    /**
     * 立场辩论
     */
    fun setStandUI(holder: BaseListAdapterKT<FeedBean>.BaseListVH, data: FeedBean) {
        // With no interaction component, the header and options keep whatever an earlier bind
        // left, but the comments below are still rebuilt.
        val interaction = data.article?.interactionComponent
        if (interaction != null) {
            bindHeader(
                holder,
                R.id.tvStandTitle,
                R.id.tvStandTotal,
                R.id.tvStandTime,
                interaction,
                data.article?.topicName
            )

            // Needs at least two options; only the first two become the left and right sides, and
            // with fewer the init and result groups keep their earlier visibility.
            interaction.optionList?.takeIf { it.size > 1 }?.let { optionList ->
                val layoutInit = holder.retrieveView(R.id.groupInit) as Group
                val layoutResult = holder.retrieveView(R.id.groupResult) as Group
                // A null selection is treated as 0, meaning the user has not chosen a side.
                val id = interaction.userSelectedOptionId ?: 0L
                var isAgree = false
                val optionLeft = optionList[0]
                val optionRight = optionList[1]
                // The init buttons appear only when the user has no selection and the debate is
                // still open. For example, id 0 with isFinish false shows the buttons, while id 0
                // with isFinish true shows the result bar.
                val showInit = id <= 0 && !interaction.isFinish
                if (showInit) {
                    layoutInit.isShow = true
                    layoutResult.isShow = false
                    bindOptionButton(
                        holder.retrieveView(R.id.tvInitLeft) as TextView,
                        optionLeft,
                        holder,
                        data,
                    )
                    bindOptionButton(
                        holder.retrieveView(R.id.tvInitRight) as TextView,
                        optionRight,
                        holder,
                        data,
                    )
                } else {
                    layoutInit.isShow = false
                    layoutResult.isShow = true
                    val viewLeft = holder.retrieveView<View>(R.id.viewLeft)
                    // A side is highlighted when its id matches the user's choice. When id is 0
                    // (finished with no choice), both sides are highlighted.
                    viewLeft.isSelected =
                        (optionLeft.id?.let { id == it } == true) || id == 0.toLong()
                    val viewRight = holder.retrieveView<View>(R.id.viewRight)
                    viewRight.isSelected =
                        optionRight.id?.let { id == it } == true || id == 0.toLong() || isAgree
                    // A ratio is a fraction scaled to a whole percent and truncated: 0.456 gives
                    // 45, and a null ratio gives 0.
                    val progressLeft = (100 * (optionLeft.ratio ?: 0f)).toInt()
                    val progressRight = (100 * (optionRight.ratio ?: 0f)).toInt()
                    val ivCenterSmall = holder.retrieveView(R.id.ivCenterSmall) as ImageView
                    // The centre icon leans toward the single highlighted side. When both or
                    // neither side is highlighted, it uses the neutral icon.
                    ivCenterSmall.setImageResource(
                        if (viewLeft.isSelected && viewRight.isSelected) {
                            R.drawable.article_ic_feed_stand_center_small
                        } else if (viewLeft.isSelected) {
                            R.drawable.article_ic_feed_stand_center_small_left
                        } else if (viewRight.isSelected) {
                            R.drawable.article_ic_feed_stand_center_small_right
                        } else {
                            R.drawable.article_ic_feed_stand_center_small
                        }
                    )
                    holder.setText(R.id.tvResultLeft, optionLeft.name)
                    holder.setText(
                        R.id.tvResultLeft2,
                        optionLeft.numberOfParticipant.toString()
                    )
                    holder.setText(R.id.tvResultRight, optionRight.name)
                    holder.setText(
                        R.id.tvResultRight2,
                        optionRight.numberOfParticipant.toString()
                    )
                    val lpLeft = viewLeft.layoutParams as ConstraintLayout.LayoutParams
                    // The weights are clamped to 1..99 so neither bar collapses or takes the whole
                    // row. A ratio of 0 gives weight 1 and 1.0 gives 99; the weights are relative,
                    // so 45 and 55 split the row in that proportion.
                    lpLeft.horizontalWeight = MathUtils.clamp(progressLeft, 1, 99).toFloat()
                    val lpRight = viewRight.layoutParams as ConstraintLayout.LayoutParams
                    lpRight.horizontalWeight = MathUtils.clamp(progressRight, 1, 99).toFloat()
                    viewRight.layoutParams = lpRight
                }
            }
        }
        renderComments(
            holder.retrieveView(R.id.llStandEvaluate) as LinearLayout,
            data.article?.interactionComponentComments
        )
    }

    /**
     * 投票
     */
    fun setVoteUI(holder: BaseListAdapterKT<FeedBean>.BaseListVH, data: FeedBean) {
        // Unlike setStandUI, a null interaction component skips everything, including the
        // comments.
        val interaction = data.article?.interactionComponent
        if (interaction != null) {
            bindHeader(
                holder,
                R.id.tvVoteTitle,
                R.id.tvVoteTotal,
                R.id.tvVoteTime,
                interaction,
                data.article?.topicName
            )
            val layoutOptions = holder.retrieveView(R.id.llVote) as LinearLayout
            // Option rows are inflated anew on each bind, so the old ones must be removed first.
            layoutOptions.removeAllViews()

            interaction.optionList?.let { optionList ->
                //点击布局也能选择
                layoutOptions.setOnClickListener {
                    if (interaction.isVoting()) {
                        return@setOnClickListener
                    }
                    listener.onVoteOptionGapClick(holder.bindingAdapterPosition, data)
                }
                optionList.forEach { option ->
                    val item = View.inflate(
                        layoutOptions.context, R.layout.article_item_feed_vote, null
                    )
                    val progress = item.findViewById<ProgressBar>(R.id.pbVote)
                    val ivSelected = item.findViewById<View>(R.id.ivSelecteVoteOption)
                    val tvOption = item.findViewById<TextView>(R.id.tvVoteDes)
                    tvOption.text = option.name
                    val tvRatio = item.findViewById<TextView>(R.id.tvVoteRatio)
                    // While voting, each row shows the temporary choices from tempSelectedIds as a
                    // full or empty bar, and the ratio is hidden.
                    if (interaction.isVoting()) {
                        tvRatio.isShow = false
                        val hasSelected = interaction.tempSelectedIds.contains(option.id)
                        ivSelected.isShow = hasSelected
                        tvOption.isSelected = hasSelected
                        progress.isSelected = hasSelected
                        progress.progress = if (hasSelected) 100 else 0
                    } else {
                        // Outside voting, bar lengths and ratios are shown only after the vote has
                        // ended or the user has voted; otherwise the bar is 0 and the ratio is
                        // hidden, though the user's own option is still marked.
                        val canShowResult = interaction.isFinish || interaction.isVoted
                        val isSelected = option.isVoted()
                        tvOption.isSelected = isSelected
                        ivSelected.isShow = false
                        // toInt truncates the rate, so 37.8 gives a bar at 37.
                        progress.progress =
                            if (canShowResult) option.selectedTimesRateNum.toInt() else 0
                        progress.isSelected = isSelected
                        tvRatio.isSelected = isSelected
                        tvRatio.text = option.selectedTimesRate
                        tvRatio.isShow = canShowResult
                    }
                    // Row clicks go to the listener in every mode, with the option that row shows.
                    item.setOnClickListener {
                        listener.onSelectVoteOption(holder.bindingAdapterPosition, data, option)
                    }
                    layoutOptions.addView(
                        item,
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT
                        ).apply {
                            bottomMargin = 10.dp
                        })
                }
            }
            (holder.retrieveView(R.id.rtvVote) as RoundTextView).run {
                // The button shows when the feed allows a selection or the vote has ended, so an
                // ended vote still displays its label.
                isShow = interaction.canFeedSelect == true || interaction.isFinish
                var resId = R.string.vote
                // The label is chosen in order: ended comes first and disables the button; then,
                // outside voting, already voted also disables it; any other case shows vote and
                // enables it.
                if (interaction.isFinish) {
                    //投票已结束
                    resId = R.string.vote_ended
                    isEnabled = false
                } else if (!interaction.isVoting() && interaction.isVoted) {
                    //已投票
                    resId = R.string.voted
                    isEnabled = false
                } else {
                    //投票
                    isEnabled = true
                }
                text = getStr(resId)
                // The background reads isEnabled, so it must come after the branch above that sets
                // it.
                setBackgroundColor(getResColor(if (isEnabled) R.color.c_d93639 else R.color.colorcc))
                setOnClickListener {
                    listener.onClickVote(holder.bindingAdapterPosition, data)
                }
            }
            (holder.retrieveView(R.id.tvVoteAgain) as TextView).run {
                // Visibility comes entirely from isShowVoteAgain; the click is forwarded whenever
                // the view is visible.
                isShow = interaction.isShowVoteAgain()
                setOnClickListener {
                    listener.onClickVoteAgain(holder.bindingAdapterPosition, data)
                }
            }
            // Comments are rendered only inside the null check, so a vote card with no interaction
            // component keeps its earlier comment rows.
            renderComments(
                holder.retrieveView(R.id.llVoteEvaluate) as LinearLayout,
                data.article?.interactionComponentComments
            )
        }
    }

}
