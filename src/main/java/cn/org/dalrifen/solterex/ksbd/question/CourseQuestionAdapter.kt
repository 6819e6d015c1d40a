/*
 * Binds one course question per row: title, free-preview badge, description, buy-state tag, prices
 * and a row of labels read from the item's JSON. Every view comes from the holder by id, and label
 * views are rebuilt on each bind.
 */
package cn.org.dalrifen.solterex.ksbd.question

import app.adapter2.BaseListAdapter
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.view.MaxLineFlexboxLayout
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView
import app.color.dpToPx
import ext.dpToPx
import ext.dpToPxInt
import ext.getColor
import app.color.setTextColorResource
import app.color.setVisibleOrGone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CourseQuestionAdapter(
    val questions: ArrayList<CourseQuestionBean>,
    private val listener: BaseListAdapter.OnItemClickListener? = null
) : BaseListAdapter<CourseQuestionBean>(questions, 2131493282, listener) {

    override fun convert(holder: BaseListAdapter<CourseQuestionBean>.BaseViewHolder, viewType: Int, pos: Int) {
        // Reads from the same list passed to the base adapter, so pos indexes both.
        val data = questions[pos]
        (holder.getView(2131298083) as TextView).text = data.vname
        val freeSeeView = holder.getView(2131296988) as ImageView
        setVisibleOrGone(freeSeeView, data.freeSee == 1)
        (holder.getView(2131297815) as TextView).text = data.vcontent
        val buyStateView = holder.getView(2131297817) as TextView
        val buyState = data.buyState
        // buyState is a pair: the first value is the tag text and the second is used directly as
        // the background colour.
        buyStateView.text = buyState.first
        buyStateView.setBackgroundColor(buyState.second)
        val discountView = holder.getView(2131298012) as TextView
        // A null discount is formatted as 0, so the current price always shows.
        discountView.text = discountView.context.getString(
            2131755703,
            AppTextUtils.formatPriceValue(data.discountPrice ?: 0)
        )
        val fullPriceView = holder.getView(2131297990) as TextView
        // The struck-out full price appears only when it is positive and differs from the
        // discount. For example, full 100 and discount 80 shows it; full null becomes 0 and hides
        // it; full 80 and discount 80 hides it.
        setVisibleOrGone(
            fullPriceView,
            (data.fullPrice ?: 0) > 0 && data.fullPrice != data.discountPrice
        )
        fullPriceView.text = fullPriceView.context.getString(
            2131755703,
            AppTextUtils.formatPriceValue(data.fullPrice ?: 0)
        )
        // ORing keeps the view's other paint flags, and repeated binds leave the value unchanged.
        fullPriceView.paintFlags = fullPriceView.paintFlags or 16
        val labelLayout = holder.getView(2131296680) as MaxLineFlexboxLayout
        // Recycled holders still hold the previous row's labels, so they are cleared before new
        // ones are added.
        labelLayout.removeAllViews()
        val verJson = data.verJson
        if (verJson != null) {
            // verJson should hold a "vnLabel" array; malformed JSON or a missing key yields
            // no labels.
            val labels = try {
                JSONObject(verJson).optJSONArray("vnLabel")
            } catch (e: JSONException) {
                null
            } ?: JSONArray()
            val count = labels.length()
            for (i in 0 until count) {
                // A non-string entry gives null text, but an empty label view is still added.
                val label = labels.get(i) as? String
                val labelView = RoundTextView(labelLayout.context)
                labelView.setRadius(dpToPx(2.0f))
                labelView.setBackgroundColor(getColor(2131100729))
                labelView.setStrokeColor(getColor(2131099729))
                labelView.setSize(dpToPx(0.5f).toInt(), 0)
                labelView.setPadding(dpToPxInt(6), dpToPxInt(4), dpToPxInt(6), dpToPxInt(4))
                labelView.setTextColorResource(2131099920)
                labelView.typeface = Typeface.create("sans-serif-medium", 0)
                labelView.setTextSize(10.0f)
                labelView.setSingleLine(true)
                labelView.text = label
                val lp = ViewGroup.MarginLayoutParams(-2, -2)
                lp.leftMargin = dpToPxInt(12)
                lp.bottomMargin = dpToPxInt(12)
                labelLayout.addView(labelView, lp)
            }
        }
    }

    /**
     * Returns the click listener given to the constructor.
     */
    fun getListener2(): BaseListAdapter.OnItemClickListener? {
        return listener
    }
}
