/*
 * Keeps the calendar dialog's month title in step with the pager: each selected page looks up its
 * own month in calendarList and shows it through formatYearMonth.
 */
package cn.org.dalrifen.solterex.mine.task

import androidx.viewpager2.widget.ViewPager2
import cn.org.dalrifen.solterex.engine.bean.SignCalendarData
import app.databinding.ImagePagerBinding

class CalendarPageChangeListener(
    private val calendarList: List<SignCalendarData>,
    private val binding: ImagePagerBinding,
    private val manager: YimiTaskDialogManager
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val data = calendarList[position]
        binding.titleText.setText(manager.formatYearMonth(data.year, data.month))
    }
}
