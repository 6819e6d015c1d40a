/*
 * Binds a mixed question-bank list that uses two row layouts. QuestionItemTypeSelector picks type
 * 1 for QuestionStatsItem and 0 for any other marker, and the init block maps those types to a
 * progress layout and an item layout. convert fills a QuestionBankBean row with its title,
 * answered count, lock icon and remark. It fills a stats row with a percentage, a progress ring
 * and a styled answered/total line. The three span objects are built on first use and reused for
 * every stats row this adapter binds.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import ext.dpToPxInt
import app.color.setImageDrawableRes
import app.color.setVisibleOrGone
import kotlin.math.roundToInt
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.view.customview.RoundProgressView

/**
 * 列表项类型选择器
 */
internal class QuestionItemTypeSelector : MultiTypeDelegate<QuestionMarker>() {
    override fun getItemType(t: QuestionMarker, position: Int): Int =
        when (t) {
            is QuestionStatsItem -> 1
            else -> 0
        }
}

/**
 * 题库列表Adapter
 */
class QuestionAdapter(
    internal val items: ArrayList<QuestionMarker>,
    listener: BaseListAdapter.OnItemClickListener? = null
) :

    BaseListAdapter<QuestionMarker>(items) {

    companion object {
        private fun createSpanBuilder(): SpannableStringBuilder {
            return SpannableStringBuilder()
        }

        private fun createForegroundSpan(): ForegroundColorSpan {
            return ForegroundColorSpan(CommonUtils.getColorById(R.color.smsStyleColor))
        }

        private fun createSizeSpan(): AbsoluteSizeSpan {
            return AbsoluteSizeSpan(dpToPxInt(18))
        }
    }

    /**
     * One builder and two spans are shared across binds, so each stats bind must clear the builder
     * before reusing it.
     */
    private val spanBuilder: SpannableStringBuilder by lazy(::createSpanBuilder)
    private val foregroundSpan: ForegroundColorSpan by lazy(::createForegroundSpan)
    private val sizeSpan: AbsoluteSizeSpan by lazy(::createSizeSpan)

    init {
        setItemClickListener(listener)
        setMultiTypeDelegate(
            QuestionItemTypeSelector().apply {
                registerSingle(0, R.layout.ksbd_question_item_layout)
                registerSingle(1, R.layout.ksbd_question_item_progress_layout)
            }
        )
    }


    override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
        // A marker that is neither type matches no branch, and its row keeps the content the
        // layout was inflated with.
        when (val marker = items[position]) {
            is QuestionBankBean -> {
                holder.getView<TextView>(R.id.itemTitleTv).text = marker.name
                holder.getView<TextView>(R.id.itemDescTv).text =
                    "已答题：${marker.answerNum}/${marker.testNum}"
                holder.getView<ImageView>(R.id.titleImg).setImageDrawableRes(
                    if (marker.isShowLockIcon()) R.drawable.ic_lock else R.drawable.ksbd_lock_icon
                )
                // The remark shows only when tag is exactly 1 and is gone for any other value.
                holder.getView<TextView>(R.id.remarkTv)
                    .setVisibleOrGone(marker.tag == 1)
            }
            is QuestionStatsItem -> {
                // A total of zero or less gives ratio 0 and avoids dividing by zero; for example,
                // 3 answered of 12 gives 0.25.
                val ratio = if (marker.total > 0) {
                    marker.answered.toFloat() / marker.total
                } else {
                    0.toFloat()
                }
                // Multiplying by 10000 and rounding keeps hundredths of a percent as an int, so
                // 0.25 becomes 2500 before formatPriceValue formats it and a percent sign is
                // added.
                holder.setText(
                    R.id.percentTv,
                    AppTextUtils.formatPriceValue((ratio * 10000).roundToInt()) + "%"
                )
                holder.getView<RoundProgressView>(R.id.roundProgressView).ratio =
                    ratio

                holder.getView<TextView>(R.id.progressDescTv).apply {
                    // Clearing drops the text left from the previously bound row, and setSpan on a
                    // span already in the builder moves it instead of adding a copy.
                    spanBuilder.clear()
                    spanBuilder.append(marker.answered.toString())
                    // Both spans cover only the answered digits, such as "7" in "7/20", and with
                    // INCLUSIVE_EXCLUSIVE they do not grow over the appended slash and total.
                    spanBuilder.setSpan(foregroundSpan, 0, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    spanBuilder.setSpan(sizeSpan, 0, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    spanBuilder.append("/${marker.total}")
                    text = spanBuilder
                }
                holder.setText(R.id.progressTitleTv, marker.extra.toString())
            }
        }
    }
}
