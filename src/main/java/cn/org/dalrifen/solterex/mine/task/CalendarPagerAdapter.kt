/*
 * Supplies one SignCalendarFragment per month in days. Each fragment is told which weekday the
 * first of its month falls on. The fragment for the month that contains time is also told which
 * day is today.
 */
package cn.org.dalrifen.solterex.mine.task

import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.engine.bean.SignCalendarData
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.Calendar

class CalendarPagerAdapter(
    activity: BaseActivity,
    private val days: List<SignCalendarData>,
    time: Long
) : FragmentStateAdapter(activity) {
    /**
     * This calendar is reused: init reads the reference time from it, and then each createFragment
     * resets it to the first of that page's month.
     */
    private val calendar = Calendar.getInstance()
    private val year: Int
    private val month: Int
    private val today: Int

    init {
        calendar.setTimeInMillis(time)
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1
        today = calendar.get(Calendar.DAY_OF_MONTH)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    override fun createFragment(position: Int): Fragment {
        val data = days[position]
        val currentYear = data.year
        val currentMonth = data.month
        // This is the zero-based index of today, or -1 for any other month; for example, day 1
        // gives 0.
        val dayIndex = if (currentYear == year && currentMonth == month) today - 1 else -1
        // The month is padded to two digits, so month 3 becomes 03 in the string parsed next.
        val monthStr = if (currentMonth > 9) currentMonth.toString() else "0$currentMonth"
        val date = DateUtil.DATE_FORMAT.parse("$currentYear-$monthStr-01")
        calendar.time = date!!
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives 0 for a month starting on Sunday
        // and 6 for one starting on Saturday.
        return SignCalendarFragment.newInstance(currentMonth, calendar.get(Calendar.DAY_OF_WEEK) - 1, dayIndex, data.list)
    }
}
