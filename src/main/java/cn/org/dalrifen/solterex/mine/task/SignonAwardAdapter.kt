/*
 * Binds a row of sign-on reward days, marks each day signed or not and highlights the progress
 * marker, and handles taps on a day. A tap shows that day's reward description and schedules it to
 * hide again after three seconds. Pending hide actions are kept per position, so a repeat tap
 * restarts the timer. progress counts signed days. It drives the marker and the tip toast, and
 * advance() signs the next day, moves progress on and refreshes the whole list.
 */
package cn.org.dalrifen.solterex.mine.task

import app.adapter2.BaseListAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SignonAwardListBean
import cn.org.dalrifen.solterex.utils.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.membership.MembershipManager

class SignonAwardAdapter(
    list: List<SignonAwardListBean>,
    var progress: Int,
    var tipEnabled: Boolean
) : BaseListAdapter<SignonAwardListBean>(list, R.layout.item_award_sign_on) {

    /**
     * Hide actions posted on item views, keyed by adapter position; the next tap at the same
     * position overwrites its entry.
     */
    private val pendingTasks = HashMap<Int, Runnable>()

    override fun convert(holder: BaseViewHolder, position: Int, viewType: Int) {

        val bean = data[position]

        val pv = holder.findView(R.id.tv_award) as TextView

        pv.visibility =
            if (bean.hasRewardDescription()) View.VISIBLE else View.INVISIBLE

        pv.text = bean.direction

        val awardView = holder.findView(R.id.award_view) as TextView
        val statusView = holder.findView(R.id.tv_award_status) as TextView


        val isSigned = bean.isSigned()

        holder.setViewSelected(R.id.iv_line_left, isSigned)
        holder.setViewSelected(R.id.iv_line, isSigned)
        // The cycle marker lights only for days before progress; with progress 3, positions 0 and
        // 1 light (3 > 1, 3 > 2) but position 2 does not.
        holder.setViewSelected(R.id.iv_cycle, progress > position + 1)

        awardView.setSelected(isSigned)
        statusView.setSelected(isSigned)

        bindAwardItem(awardView, bean, holder.findView(R.id.tv_member_day_tag) as TextView)

        if (isSigned) {
            statusView.setText(R.string.solved)
        } else {
            // Unsigned days show their 1-based day number, so position 0 reads as day 1.
            statusView.setText(statusView.context.getString(R.string.solve, position + 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder = super.onCreateViewHolder(parent, viewType)
        val itemView = holder.itemView
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val position: Int = holder.adapterPosition
                // A position of -1 means the holder has no bound item, so the click is only
                // tracked and nothing changes.
                if (position == -1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }

                val item: SignonAwardListBean = data[position]

                // Cancel any pending clear action
                pendingTasks[position]?.let { itemView.removeCallbacks(it) }

                val clearAction = Runnable {
                    item.showRewarDes = false
                    notifyItemChanged(position)
                }

                // The hide runs three seconds after the latest tap, because any earlier pending
                // action for this position was removed just above.
                itemView.postDelayed(clearAction, 3000L)
                pendingTasks[position] = clearAction

                // Show reward description
                if (!item.showRewarDes) {
                    item.showRewarDes = true
                    notifyItemChanged(position)
                }

                // The toast needs tips enabled, which advance() does, and a tap on the last signed
                // day, the one at index progress - 1.
                if (tipEnabled && item.isSigned() && (position + 1 == progress)) {
                    ToastUtils.showResToastAt(itemView.context, R.string.sign_tip)
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        return holder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    val isProgressExceeded: Boolean
        get() = progress > data.size

    /**
     * The result is either 4 or 0: with progress 6 and 10 items, min(6, 4, 9) = 4 is returned,
     * while progress 3 gives 3, which is not above 3, so 0.
     */
    val scrollPosition: Int
        get() {
            val target = Integer.min(Integer.min(this.progress, 4), data.size - 1)
            return if (target > 3) target else 0
        }

    /**
     * Signs the day at index progress as doubled, then moves progress past it. Returns false once
     * progress exceeds the list size; with 7 items and progress 7, no item is marked, progress
     * becomes 8 and false is returned.
     */
    fun advance(): Boolean {
        val listSize: Int = this.data.size
        if (this.progress >= 0 && this.progress < listSize) {
            this.data[this.progress].markSignedWithDouble()
        }
        this.progress++
        this.tipEnabled = true
        this.notifyDataSetChanged()
        return this.progress <= this.data.size
    }

    companion object {
        /**
         * Shows the points and the award frame, and passes the member-day flag to
         * MembershipManager for the double tag, with a null flag counting as false.
         */
        fun bindAwardItem(tv: TextView, salb: SignonAwardListBean, tvMemberDayTag: TextView) {
            tv.text = salb.points.toString()
            tv.setBackgroundResource(R.drawable.frame_bg_award)
            MembershipManager.bindDoubleTag(
                tvMemberDayTag,
                salb.membershipDayFlag == true,
                salb.isDoubled()
            )
        }
    }
}
