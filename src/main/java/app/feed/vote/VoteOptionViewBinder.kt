/*
 * Binds a feed item's vote card in two layouts: a two-option result card and a multi-option voting
 * list. Both public entry points read the article's interaction component, fill the shared header
 * through bindVoteHeader, and rebuild the comment rows through bindComments. No tap is handled
 * here. Each click passes the holder's item, the feed and, where relevant, the option to the
 * FeedActionListener, then reports the view to the analytics auto-track helper. Views are looked
 * up by id on every bind, and dynamic children are removed before being added again, so rebinding
 * a recycled holder does not stack views.
 */
package app.feed.vote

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
import app.adapter.FeedAdapter
import app.adapter2.BaseListAdapter
import ext.dpToPx
import ext.dpToPxInt
import ext.getColor
import ext.getString4
import app.color.setVisibleOrGone
import app.text2.setTaggedText
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentBean
import cn.org.dalrifen.solterex.home.bean.feed.InteractionComponentCommentsBean
import cn.org.dalrifen.solterex.home.bean.feed.OptionListBean
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Holds only the listener and keeps no per-item state between binds, so one binder can serve any
 * holder.
 */
class VoteOptionViewBinder(private val listener: FeedAdapter.FeedActionListener) {

    /**
     * Fills the two-option result card. If the component is null, the header and options are
     * skipped but the comments are still bound. Only the first two options are shown, and only
     * when there are at least two. The card switches to the after group once the user has picked
     * an option or the vote is finished; otherwise it shows the before group with answers that can
     * be tapped.
     */
    fun bindResultState(holder: BaseListAdapter<FeedBean>.BaseViewHolder, feed: FeedBean) {
        val component = feed.article?.interactionComponent
        if (component != null) {
            bindVoteHeader(
                holder,
                R.id.tvResultVoteTitle,
                R.id.tvResultJoinCount,
                R.id.tvVoteTime,
                component,
                feed.article?.topicName
            )

            val options = component.optionList
            if (options != null && options.size > 1) {
                val groupResultBefore = holder.findView<Group>(R.id.groupResultBefore)
                val groupResultAfter = holder.findView<Group>(R.id.groupResultAfter)
                // A null selection becomes 0, which means no choice, and each option id is
                // compared against this value.
                val userSelectedOptionId = component.userSelectedOptionId ?: 0L
                val left = options[0]
                val right = options[1]

                // Example: a null selection with isFinish true gives 0 here, so both bars are
                // marked selected below.
                if (userSelectedOptionId > 0 || component.isFinish) {
                    setVisibleOrGone(groupResultBefore, false)
                    setVisibleOrGone(groupResultAfter, true)
                    val viewLeft = holder.findView<View>(R.id.vLeftSelected)
                    // A side is selected when its id equals the user's choice or when there is no
                    // choice (0). A finished vote with no pick from the user therefore highlights
                    // both sides.
                    viewLeft.isSelected = (left.id?.let { userSelectedOptionId == it } == true) || userSelectedOptionId == 0L
                    val viewRight = holder.findView<View>(R.id.vRightSelected)
                    val isCommonAnswer = (right.id?.let { userSelectedOptionId == it } == true) || userSelectedOptionId == 0L
                    viewRight.isSelected = isCommonAnswer
                    
                    // The ratio is a fraction scaled to a whole percent and truncated: 0.256 gives
                    // 25, and a null ratio gives 0.
                    val leftRatio = ((left.ratio?.toFloat() ?: 0f) * 100).toInt()
                    val rightRatio = ((right.ratio?.toFloat() ?: 0f) * 100).toInt()
                    
                    // If both sides are selected, the common-answer icon is used. Only the left
                    // side selected gives the correct-answer drawable, and only the right side
                    // gives the wrong-answer drawable. Neither selected also falls back to the
                    // common icon.
                    holder.findView<ImageView>(R.id.ivVote).setImageResource(
                        if (viewLeft.isSelected && viewRight.isSelected) {
                            R.drawable.icon_vote_common_answer
                        } else if (viewLeft.isSelected) {
                            R.drawable.icon_vote_correct_answer
                        } else if (viewRight.isSelected) {
                            R.drawable.icon_vote_wrong_answer
                        } else {
                            R.drawable.icon_vote_common_answer
                        }
                    )
                    holder.setText2(R.id.tvResultLeftName, left.name)
                    holder.setText2(R.id.tvResultLeftPeopleNum, left.numberOfParticipant.toString())
                    holder.setText2(R.id.tvResultRightName, right.name)
                    holder.setText2(R.id.tvResultRightPeopleNum, right.numberOfParticipant.toString())

                    // Each result bar is sized by its option's share, kept within 1..99
                    val lp1 = viewLeft.layoutParams as ConstraintLayout.LayoutParams
                    // Example: a left ratio of 0 becomes 1 and a ratio of 100 becomes 99.
                    lp1.L = leftRatio.coerceIn(1, 99)
                    val lp2 = viewRight.layoutParams as ConstraintLayout.LayoutParams
                    lp2.L = rightRatio.coerceIn(1, 99)
                    viewRight.layoutParams = lp2
                } else {
                    setVisibleOrGone(groupResultBefore, true)
                    setVisibleOrGone(groupResultAfter, false)
                    // Before a choice exists, each answer goes through bindResultOption, which
                    // decides whether a tap on it does anything.
                    bindResultOption(holder.findView(R.id.tvResultLeftAnswer), left, holder, feed)
                    bindResultOption(holder.findView(R.id.tvResultRightAnswer), right, holder, feed)
                }
            }
        }

        val commentLayout = holder.findView<LinearLayout>(R.id.llResultComments)
        bindComments(commentLayout, feed.article?.interactionComponentComments)
    }

    /**
     * Fills the multi-option voting card. Option rows are inflated fresh on each bind into
     * llVoteOptions, after it has been cleared. In voting mode, the rows reflect the temporary
     * picks in tempSelectedIds. Otherwise they show the stored votes and, once the vote is
     * finished or voted, each option's rate. Nothing is bound, comments included, when the
     * component is null.
     */
    fun bindVotingState(holder: BaseListAdapter<FeedBean>.BaseViewHolder, feed: FeedBean) {
        val component = feed.article?.interactionComponent
        if (component != null) {
            bindVoteHeader(
                holder,
                R.id.tvVoteTitle,
                R.id.tvJoinCount,
                R.id.tvVotingTime,
                component,
                feed.article?.topicName
            )

            val optionLayout = holder.findView<LinearLayout>(R.id.llVoteOptions)
            optionLayout.removeAllViews()
            val options = component.optionList
            if (options != null) {
                // A tap on the container asks the listener to open the options only when the
                // component is not in voting mode; in voting mode the tap is only tracked.
                optionLayout.setOnClickListener { targetView ->
                    if (!component.isVoting) {
                        listener.onVoteOptionsClick(holder.item, feed)
                        SensorsDataAutoTrackHelper.trackViewOnClick(targetView)
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(targetView)
                    }
                }
                options.forEach { option ->
                    val view = View.inflate(optionLayout.context, R.layout.item_vote_option, null)
                    val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                    val ivVote = view.findViewById<View>(R.id.ivVoteOption)
                    val tvOption = view.findViewById<TextView>(R.id.tvOption)
                    tvOption.text = option.name
                    val tvProgress = view.findViewById<TextView>(R.id.tvProgress)

                    // Display mode: the option's own isVoted flag drives the selected look, and
                    // the check icon stays hidden.
                    if (!component.isVoting) {
                        val selected = option.isVoted
                        tvOption.isSelected = selected
                        setVisibleOrGone(ivVote, false)

                        val showProgress = component.isFinish || component.isVoted
                        // Example: a selectedTimesRateNum of 42.7 fills 42 of the bar. Until the
                        // vote is finished or cast, the bar stays at 0 and the rate text is
                        // hidden.
                        progressBar.progress = if (showProgress) option.selectedTimesRateNum.toInt() else 0
                        progressBar.isSelected = selected
                        tvProgress.isSelected = selected
                        tvProgress.text = option.selectedTimesRate
                        setVisibleOrGone(tvProgress, showProgress)
                    } else {
                        setVisibleOrGone(tvProgress, false)
                        // Voting mode: a row found in tempSelectedIds shows the check icon and a
                        // full bar, so here the bar acts as a highlight rather than a share.
                        val selected = component.tempSelectedIds.contains(option.id)
                        setVisibleOrGone(ivVote, selected)
                        tvOption.isSelected = selected
                        progressBar.isSelected = selected
                        progressBar.progress = if (selected) 100 else 0
                    }

                    // Each row reports its own option to the listener in both modes.
                    view.setOnClickListener { targetView ->
                        listener.onVoteOption(holder.item, feed, option)
                        SensorsDataAutoTrackHelper.trackViewOnClick(targetView)
                    }

                    // Full width and wrap height, with 10dp between rows.
                    val lp = ViewGroup.MarginLayoutParams(-1, -2)
                    lp.bottomMargin = dpToPxInt(10)
                    optionLayout.addView(view, lp)
                }
            }

            val tvSubmit = holder.findView<RoundTextView>(R.id.tvSubmit)
            // The button shows when feed selection is allowed or when the vote is finished.
            setVisibleOrGone(tvSubmit, component.canFeedSelect == true || component.isFinish)

            // A finished vote takes priority, so it always reads as finished and disabled. Only
            // otherwise does a voted component outside voting mode read as voted. Every other case
            // is an enabled submit.
            val submitTextRes: Int
            if (component.isFinish) {
                tvSubmit.isEnabled = false
                submitTextRes = R.string.feed_vote_finish
            } else if (!component.isVoting && component.isVoted) {
                tvSubmit.isEnabled = false
                submitTextRes = R.string.feed_voted
            } else {
                tvSubmit.isEnabled = true
                submitTextRes = R.string.feed_vote_submit
            }

            tvSubmit.text = getString4(submitTextRes)
            // The background follows the enabled state just set: the theme colour when enabled,
            // the hint colour when disabled.
            tvSubmit.setBackgroundColor(getColor(if (tvSubmit.isEnabled) R.color.common_theme else R.color.common_hint_btn))
            tvSubmit.setOnClickListener { targetView ->
                listener.onVoteSubmit(holder.item, feed)
                SensorsDataAutoTrackHelper.trackViewOnClick(targetView)
            }

            val tvAgain = holder.findView<TextView>(R.id.tvAgainVote)
            // Whether the re-vote link shows comes straight from isShowVoteAgain.
            setVisibleOrGone(tvAgain, component.isShowVoteAgain)
            tvAgain.setOnClickListener { targetView ->
                listener.onVoteAgain(holder.item, feed)
                SensorsDataAutoTrackHelper.trackViewOnClick(targetView)
            }

            val commentLayout = holder.findView<LinearLayout>(R.id.llVoteComments)
            bindComments(commentLayout, feed.article?.interactionComponentComments)
        }
    }

    /**
     * Builds the header shared by both cards. Each caller passes the view ids of its own layout,
     * so one routine serves both. The title gets the tag text drawn as a themed badge. The count
     * line names the topic when topicName is non-empty, and the end time shows only when endTime
     * is positive.
     */
    private fun bindVoteHeader(
        holder: BaseListAdapter<FeedBean>.BaseViewHolder,
        @IdRes titleId: Int,
        @IdRes countId: Int,
        @IdRes timeId: Int,
        component: InteractionComponentBean,
        topicName: String?
    ) {
        val tvVoteTitle = holder.findView<TextView>(titleId)
        tvVoteTitle.setTaggedText(
            content = component.title,
            tag = component.tagText,
            tagSize = tvVoteTitle.textSize,
            tagColor = R.color.common_theme,
            icon = R.drawable.shape_vote_tag_background,
            paddingLeft = dpToPxInt(4),
            paddingRight = dpToPxInt(4),
            iconRight = dpToPx(12f).toInt(),
            bottomOffset = dpToPx(-1f)
        )

        holder.setText2(
            countId,
            if (topicName.isNullOrEmpty()) {
                AppTextUtils.getFormattedString(R.string.feed_join_count, component.totalNumberOfParticipant)
            } else {
                AppTextUtils.getFormattedString(R.string.feed_join_topic_count, topicName, component.totalNumberOfParticipant)
            }
        )

        val endTime = component.endTime
        val tvEndTime = holder.findView<TextView>(timeId)
        // A null or non-positive endTime hides the time view; for example, an endTime of 0 gives
        // false.
        val finishTime = (endTime ?: 0L) > 0L
        setVisibleOrGone(tvEndTime, finishTime)
        if (finishTime) {
            tvEndTime.text = AppTextUtils.getFormattedString(
                R.string.feed_vote_end_time,
                DateUtil.formatSmartDateTime(endTime ?: 0L)
            )
        }
    }

    /**
     * A result answer is always drawn as selected. If canFeedSelect is not true (false or null),
     * the click listener is cleared and the view made non-clickable, so a recycled view keeps no
     * handler from an earlier bind.
     */
    private fun bindResultOption(
        view: TextView,
        bean: OptionListBean,
        holder: BaseListAdapter<FeedBean>.BaseViewHolder,
        feed: FeedBean
    ) {
        view.text = bean.name
        view.isSelected = true
        val canFeedSelect = feed.article?.interactionComponent?.canFeedSelect == true
        if (!canFeedSelect) {
            view.setOnClickListener(null)
            view.isClickable = false
            return
        }

        view.setOnClickListener { targetView ->
            listener.onOptionSelected(holder.item, feed, bean)
            SensorsDataAutoTrackHelper.trackViewOnClick(targetView)
        }
    }

    /**
     * Rebuilds the comments as one-line nickName:content rows, cut off with an ellipsis at the
     * end. A null list leaves the layout empty. Each row is full width with 4dp below it.
     */
    private fun bindComments(layout: LinearLayout, comments: List<InteractionComponentCommentsBean>?) {
        layout.removeAllViews()
        comments?.forEach { commentsBean ->
            val tv = TextView(layout.context)
            tv.text = commentsBean.nickName + ":" + commentsBean.content
            tv.setBackgroundResource(R.drawable.shape_comment_feed_background)
            tv.textSize = 12f
            tv.setTextColor(tv.context.resources.getColor(R.color.common_p1))
            tv.setLines(1)
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.setPadding(
                dpToPxInt(10),
                dpToPxInt(7),
                dpToPxInt(10),
                dpToPxInt(6)
            )

            val layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
            layoutParams.bottomMargin = dpToPxInt(4)
            layout.addView(tv, layoutParams)
        }
    }
}
