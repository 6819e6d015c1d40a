/*
 * Supplies one calendar fragment per month for a ViewPager2 page set. The current year, month and
 * day are taken once from calendarNow. Each page compares its own year and month against them to
 * decide whether today is highlighted. It also works out the weekday of that month's first day.
 */
package cn.org.dalrifen.solterex.mine.task

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.org.dalrifen.solterex.engine.bean.SignCalendarData
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.view.activity.BaseActivity

import java.util.Calendar
import java.util.Date

internal class SignCalendarAdapter(activity: BaseActivity, list: List<SignCalendarData>, calendarNow: Long)
    : FragmentStateAdapter(activity) {
    private val calendarList = list
    /**
     * This Calendar is reused: init sets it to calendarNow, and each createFragment call later
     * overwrites its time.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val year: Int
    private val month: Int
    private val day: Int
    override fun createFragment(position: Int): Fragment {
        val data = calendarList[position]
        val year = data.year
        val month = data.month
        var day = -1
        if (year == this.year && month == this.month) {
            // day becomes a zero-based index of today only on the current month's page and stays
            // -1 on every other page.
            day = this.day - 1
        }
        // Pads the month to two digits, e.g. year 2020 and month 3 give "2020-03-01" for the
        // yyyy-MM-dd parser.
        val date = "$year-${if (month > 9) "$month" else "0$month"}-01"
        calendar.time = TimeHelper.YYYY_MM_DD.parse(date)!!
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an offset of 0
        // to 6 for the first day.
        return SignCalendarFragment.newInstance(month, calendar[Calendar.DAY_OF_WEEK] - 1, day, data.list)
    }

    override fun getItemCount(): Int {
        return calendarList.size
    }

    init {
        calendar.time = Date(calendarNow)
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH] + 1 //月份从0开始
        day = calendar[Calendar.DAY_OF_MONTH]
    }
}
