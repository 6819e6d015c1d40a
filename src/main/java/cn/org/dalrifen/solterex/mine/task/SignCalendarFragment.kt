/*
 * Builds a seven-column sign-in calendar grid from fragment arguments. onViewCreated assembles one
 * flat list: seven weekday headers, leading blank cells, the supplied daily award beans, then
 * trailing blanks. The adapter picks a layout for each item from awardType, where -1 is a header,
 * -2 is a blank and any other value is a day. Day labels are derived from list positions, so the
 * firstDay offset counted while building the list must match the headers and leading blanks
 * actually added.
 */
package cn.org.dalrifen.solterex.mine.task

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.MeFragmentTaskCalendarBinding
import cn.org.dalrifen.solterex.engine.bean.SignonAwardListBean
import cn.org.dalrifen.solterex.view.BaseBindingFragment

class SignCalendarFragment:BaseBindingFragment<MeFragmentTaskCalendarBinding>(MeFragmentTaskCalendarBinding::inflate){

    override fun onViewCreated(view:View,savedInstanceState: Bundle?){
        super.onViewCreated(view,savedInstanceState)
        // These defaults stay when arguments are absent, which leaves a grid of 43 blank cells.
        var month=0
        var firstDay =0
        var todayIndex = 0
        val list = ArrayList<SignonAwardListBean>()
        arguments?.also {
            month = it.getInt(ARG_MONTH)
            val daysBeforePadding = it.getInt(ARG_FIRST_WEEK_DAY)
            todayIndex = it.getInt(ARG_TODAY_INDEX)
            // 先加入星期标题行
            addWeekdayHeaders(list)
            // Seven headers fill positions 0-6 but only 6 is added, so position minus firstDay is
            // 1 for the first day. With 3 leading blanks the first day sits at position 10 and
            // firstDay ends at 9.
            firstDay += 6   // 标题行之后的偏移, 使日期从 1 开始计
            addBlankDays(list,daysBeforePadding)
            firstDay += daysBeforePadding
            // 开始写数据
            // 填入数据
            val same = it.getParcelableArrayList<SignonAwardListBean>(ARG_LIST)
            // A missing list adds no day cells; the headers and leading blanks still remain.
            if(same!=null){
                list.addAll(same)
            }
        }
        // 格子数不够时补空
        val expected = 43
        // Only pads up to 43 entries; a longer list is kept whole and nothing is trimmed.
        if(list.size<expected){
            // 补满空白格子
            val padding = expected - list.size
            addBlankDays(list,padding)
        }
        // 开始排版
        val rv2 = this.binding.rvCalendar
        val expectedSpanCount = 7
        // Seven columns, so each week row lines up under the seven weekday headers.
        rv2.layoutManager = GridLayoutManager(rv2.context,expectedSpanCount)
        rv2.adapter = object : BaseListAdapter<SignonAwardListBean>(list){
            private val dayViewType =  0
            private val headerViewType = 1
            private val blankViewType = 2
            init {
                val delegate = object : MultiTypeDelegate<SignonAwardListBean>(){
                    override fun getItemType(t: SignonAwardListBean,position:Int): Int {
                        // Only the sentinel values set by newWeekdayHeader and newBlankItem select
                        // the non-day layouts.
                        return when(t.awardType){
                            -1 -> headerViewType
                            -2 -> blankViewType
                            else ->dayViewType // 数字
                        }
                    }
                }
                // 日期
                delegate.registerSingle(dayViewType, R.layout.recycler_item3)
                // 头
                delegate.registerSingle(headerViewType, R.layout.recycler_item41)
                // 空格子
                delegate.registerSingle(blankViewType, R.layout.recycler_item3)
                multiTypeDelegate = delegate
            }
            override fun convert(holder: BaseViewHolder, position: Int, extra: Int) {
                // Reads from the same list handed to the adapter, captured from onViewCreated.
                val it = list[position]
                when(getItemViewType(position)){
                    dayViewType->{
                        val tv = holder.getView(R.id.signon_item) as TextView
                        val disposable = (holder.getView(R.id.signon_award_1) as TextView)
                        SignonAwardAdapter.bindAwardItem(tv,it,disposable)
                        var isToday = false
                        // todayIndex is zero-based while position minus firstDay starts at 1,
                        // hence the +1. With firstDay 9 and todayIndex 4, the cell at position 14
                        // reads as today, and -1 turns the label off.
                        if(todayIndex!=-1 && (position-firstDay == todayIndex+1)){
                            holder.setText(R.id.signon_date, getString(R.string.today))
                            isToday = true
                        }
                        if(!isToday){
                            // Shows month and day number, so month 5 at day offset 3 gives 5/3.
                            holder.setText(R.id.signon_date, "$month/${(position-firstDay)}")
                        }
                        // The award_2 view shows only for days that are neither signed nor
                        // omitted.
                        holder.setVisibility(R.id.signon_award_2,
                            if (it.isSigned()||it.isOmission()) View.GONE else View.VISIBLE)
                        // Omitted days are the only day cells left unselected.
                        tv.isSelected = !it.isOmission()
                    }
                    // 星期
                    headerViewType -> {
                        holder.setText(R.id.signon_date, it.direction)
                    }
                    // 空格子
                    blankViewType -> {
                        // Blank cells reuse the day layout, so its views are made invisible rather
                        // than gone, which keeps the cell's space in the grid.
                        holder.getView<View>(R.id.signon_item).visibility = View.INVISIBLE
                        holder.getView<View>(R.id.signon_award_2).visibility = View.INVISIBLE
                        holder.getView<View>(R.id.signon_date).visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Adds the headers in grid order starting from Sunday, matching the seven columns.
     */
    fun addWeekdayHeaders(list: MutableList<SignonAwardListBean>){
        list.add(newWeekdayHeader("日"))
        list.add(newWeekdayHeader("一"))
        list.add(newWeekdayHeader("二"))
        list.add(newWeekdayHeader("三"))
        list.add(newWeekdayHeader("四"))
        list.add(newWeekdayHeader("五"))
        list.add(newWeekdayHeader("六"))
    }
    /**
     * A count of zero or less adds nothing, since the range is then empty.
     */
    fun addBlankDays(list: MutableList<SignonAwardListBean>,count:Int){
        if(count!=0){
            for (i in 0 until count){
                list.add(newBlankItem())
            }
        }
    }

    /**
     * awardType -1 makes the adapter treat this bean as a weekday header.
     */
    fun newWeekdayHeader(text:String): SignonAwardListBean {
        return SignonAwardListBean(-1,0,text)
    }

    /**
     * awardType -2 marks a blank cell, used both before the first day and as trailing padding.
     */
    fun newBlankItem():SignonAwardListBean{
        return SignonAwardListBean(-2,0,"")
    }


    companion object{
        const val ARG_MONTH = "argMonth"
        const val ARG_FIRST_WEEK_DAY = "argFirstWeekDay"
        const val ARG_TODAY_INDEX = "argTodayIndex" // 从 0 开始
        const val ARG_LIST = "argList"

        /**
         * sunday is stored under ARG_FIRST_WEEK_DAY and read back as the number of blank cells
         * before day 1. The list should hold one bean per day in order, since day numbers come
         * from positions.
         */
        fun newInstance(month:Int,sunday:Int,todayIndex:Int,list:ArrayList<SignonAwardListBean>):SignCalendarFragment{
            return SignCalendarFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MONTH,month)
                    putInt(ARG_FIRST_WEEK_DAY,sunday)
                    putInt(ARG_TODAY_INDEX,todayIndex)
                    putParcelableArrayList(ARG_LIST,list)
                }
            }
        }
    }
}
