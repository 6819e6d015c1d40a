/*
 * Shows the sign-in reward days as a list, with continus as the number of days already signed.
 * Binding compares each position against continus to select dots, connectors and labels.
 * signSuccess marks the next day and advances the count. Tapping a day shows its reward
 * description for three seconds. One pending hide task per position is kept in rewardRunnables, so
 * repeated taps restart the timer instead of stacking.
 */
package cn.org.dalrifen.solterex.mine.task

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SignonAwardListBean
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class YiMiSignInfoAdapter2 internal constructor(list: MutableList<SignonAwardListBean>, /**
     * 已经签到的天数
     * */
    var continus: Int
    , /**
     * 今天已经签到
     * */
    var todaySigned: Boolean) : BaseListAdapterKT<SignonAwardListBean>(list, R.layout.me_recycler_item_task_sign) {
    /**
     * Maps an adapter position to its scheduled hide Runnable, so a new tap can cancel the earlier
     * one.
     */
    private val rewardRunnables = HashMap<Int, Runnable>()

    /**
     * 返回需要定位的签到位置，已签到天数不超过3时是0
     * */
    fun nextSignPosition(): Int {
        // Caps continus at 4 and at the last index, then returns it only when it is above 3. For
        // example, continus 6 with 7 items gives 4, continus 3 gives 0, and continus 6 with 4
        // items gives 3 and so 0.
        val min = continus.coerceAtMost(4).coerceAtMost(beans.size - 1)
        return if (min > 3) min else 0
    }

    fun isLastSigned(): Boolean {
        // True only once continus is larger than the number of days, i.e. at least one sign beyond
        // the list.
        return continus > beans.size
    }

    fun signSuccess(): Boolean {
        val dataList = beans
        val dataSize = dataList.size
        // continus is the zero-based index of the next unsigned day, so with 2 days signed, item 2
        // (the third day) is marked; an out-of-range count only advances.
        if (continus in 0 until dataSize) dataList[continus].markSignedWithDouble()
        continus++
        todaySigned = true
        notifyDataSetChanged()
        // Returns true while the new count is still within the list, e.g. 7 items and continus
        // going from 6 to 7 returns true, and from 7 to 8 returns false.
        return continus <= dataList.size
    }

    override fun bindData(holder: BaseListVH, position: Int, extra: Int) {
        val bean: SignonAwardListBean = beans[position]
        val tvReward = holder.retrieveView<TextView>(R.id.tvSignReward)
        tvReward.visibility = if (bean.hasRewardDescription()) View.VISIBLE else View.INVISIBLE
        tvReward.text = bean.direction
        val tvAward = holder.retrieveView<TextView>(R.id.tvAward)
        val tvDay = holder.retrieveView<TextView>(R.id.tvDay)
        val signed = bean.isSigned()
        holder.setViewSelected(R.id.viewDot, signed)
        holder.setViewSelected(R.id.viewLeft, signed)
        // The right connector is selected only when the following day is also signed; with
        // continus 3, position 1 is selected (3 > 2) and position 2 is not.
        holder.setViewSelected(R.id.viewRight, continus > position + 1)
        tvAward.isSelected = signed
        tvDay.isSelected = signed
        setAwardContent(tvAward, bean)
        if (signed) {
            tvDay.setText(R.string.signed)
        } else {
            // Unsigned days show their one-based day number, so position 0 shows day 1.
            tvDay.text = tvDay.context.getString(R.string.format_day, position + 1)
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
        val vh = super.onCreateViewHolder(parent, viewType)
        val itemView = vh.itemView
        itemView.setOnClickListener { v: View -> onItemClick(vh, this, itemView, v) }
        return vh
    }

    /**
     * item 的点击回调，点击后展示奖励描述，三秒后消失
     * */
    @SensorsDataInstrumented
    private fun onItemClick(vh: BaseListVH, adapter: YiMiSignInfoAdapter2, view: View, clickedView: View?) {
        // A holder that is no longer bound reports NO_POSITION; the click is then only tracked and
        // nothing else runs.
        val adapterPosition = vh.bindingAdapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            return
        }
        //点击，弹出奖励描述
        val bean = adapter.beans[adapterPosition]
        // 重置 textView 的可见性
        val oldRunnable = adapter.rewardRunnables[adapterPosition]
        if (oldRunnable != null) {
            // Cancels the hide scheduled by an earlier tap at this position, so the description
            // stays three seconds after the latest tap.
            view.removeCallbacks(oldRunnable)
        }
        val runnable: Runnable = Runnable { resetRewardDes(bean, adapter, adapterPosition) }

        // 延迟 3 秒后隐藏
        view.postDelayed(runnable, 3000)
        adapter.rewardRunnables[adapterPosition] = runnable

        // 显示奖励描述
        if (!bean.showRewarDes) {
            bean.showRewarDes = true
            adapter.notifyItemChanged(adapterPosition)
        }
        // The toast shows only for today's signed day, which is at position continus - 1 once
        // todaySigned is set.
        if (adapter.todaySigned && bean.isSigned() && adapterPosition + 1 == adapter.continus) {
            //今天的签到已经签了
            ToastHelper.show(view.context, R.string.already_sign_on_des)
        }
        // Both exit paths end with the click tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
    }

    private fun resetRewardDes(bean: SignonAwardListBean, adapter: YiMiSignInfoAdapter2, adapterPosition: Int) {
        bean.showRewarDes = false
        adapter.notifyItemChanged(adapterPosition)
    }

    companion object {
        /**
         * Shows the points value as text and always applies the same selector background, so the
         * selected state set in bindData picks its look.
         */
        fun setAwardContent(tv: TextView, salb: SignonAwardListBean) {
            tv.text = salb.points.toString()
            tv.setBackgroundResource(R.drawable.me_selector_bg_task_calendar_item_yimi)
        }
    }
}
