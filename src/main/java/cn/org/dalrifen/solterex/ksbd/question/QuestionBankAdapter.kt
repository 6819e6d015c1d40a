/*
 * Binds QuestionMarker items to a list with two layouts: question bank rows and a stats row
 * showing accuracy. The init block registers the click listener and a delegate that maps each item
 * to layout type 0 or 1. bindData reads the item at the position and fills views according to the
 * item's concrete class. The lazily built spans and builder belong to the adapter instance and are
 * reused by every stats bind.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getDp
import cn.org.dalrifen.solterex.expansion.setIsVisibility
import cn.org.dalrifen.solterex.expansion.setResDrawable
import cn.org.dalrifen.solterex.utils.DSUtils
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate
import cn.org.dalrifen.solterex.view.customview.RoundProgressView
import kotlin.math.roundToInt

class QuestionBankAdapter(
    private val items: ArrayList<QuestionMarker>,
    listener: BaseListAdapterKT.BaseListItemClickListener? = null
) : BaseListAdapterKT<QuestionMarker>(items) {

    companion object {

        private fun createForegroundSpan() = ForegroundColorSpan(DSUtils.getColor(R.color.c_2bc8a0))

        private fun createAbsoluteSizeSpan() = AbsoluteSizeSpan(getDp(18))

        private fun createSpannableBuilder() = SpannableStringBuilder()
    }

    private val foregroundSpan:ForegroundColorSpan by lazy { createForegroundSpan() }

    private val absoluteSizeSpan: AbsoluteSizeSpan by lazy { createAbsoluteSizeSpan() }

    /**
     * Shared across binds. bindData clears it first, so text from an earlier row is not carried
     * over.
     */
    private val spannableBuilder: SpannableStringBuilder by lazy { createSpannableBuilder() }

    init {
        setListener(listener)
        setMultiTypeDelegate(object : MultiTypeDelegate<QuestionMarker>() {
            override fun getItemType(t: QuestionMarker, position: Int): Int {
                // Items that are not QuestionStatsItem use the question bank row layout, type 0.
                return when (t) {
                    is QuestionStatsItem -> {
                        1
                    }
                    else -> 0
                }
            }
        }.apply {
            registerItemType(0, R.layout.item_question_bank)
            registerItemType(1, R.layout.ksbd_question_list_item_answer_info)
        })
    }

    override fun bindData(
        holder: BaseListVH,
        viewType: Int,
        position: Int
    ) {
        val item = items[position]

        // Only QuestionBankBean and QuestionStatsItem set any views. Other marker types are bound
        // to layout 0 with nothing filled in.
        if (item is QuestionBankBean){
            holder.retrieveView<TextView>(R.id.tvTitle).text = item.name
            holder.retrieveView<TextView>(R.id.tvAnswerNum).text = "已答题：${item.answerNum}/${item.testNum}"
            holder.retrieveView<ImageView>(R.id.ivLock).setResDrawable(
                if (item.isShowLockIcon())
                    R.drawable.ic_lock
                else
                    R.drawable.arrow_normal
            )
            holder.retrieveView<TextView>(R.id.tvHint).setIsVisibility(item.tag==1)
        }else if (item is QuestionStatsItem){
            // Gives the fraction correct, extra over answered. When answered is zero it yields 0
            // rather than dividing by zero.
            val accuracy =
                if (item.answered > 0)
                item.extra.toFloat() / item.answered
                else 0f
            // For example, extra 7 and answered 9 give 0.7778, and (0.7778 * 10000).roundToInt()
            // is 7778, which goes to StringUtil.getNum before the percent sign is added.
            holder.setText(R.id.tvAccuracy,"${StringUtil.getNum((accuracy * 10000).roundToInt())}%")
            // The progress view takes the raw fraction, not the scaled number.
            holder.retrieveView<RoundProgressView>(R.id.rpvAccuracy).ratio = accuracy
            holder.retrieveView<TextView>(R.id.tvCorrect).apply {
                spannableBuilder.clear()
                spannableBuilder.append(item.extra.toString())
                // Both spans cover only the correct count. With INCLUSIVE_EXCLUSIVE the
                // "/answered" appended at the end falls outside them, so it keeps the default
                // colour and size; appending it before setting the spans would style it too.
                spannableBuilder.setSpan(foregroundSpan, 0, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableBuilder.setSpan(absoluteSizeSpan, 0, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableBuilder.append("/${item.answered}")
                text = spannableBuilder
            }
            holder.setText(R.id.tvTotal,item.total.toString())
        }
    }
}
