/*
 * Search filter options each pair display text with an API value and an integer track value. The
 * text is read-only from outside and is exposed through getText for SearchTextProvider. copyFrom
 * overwrites all three fields from another option of the same value type. TimeRangeFilterOption
 * turns its track value into a (start, end) pair of epoch seconds relative to the current clock,
 * so the same option can give different ranges on different calls.
 */
package app.network.body

import ext.getString4
import cn.org.dalrifen.solterex.search.bean.SearchTextProvider
import java.util.Calendar

abstract class FilterOption<T>(text: String, var apiValue: T?, var trackValue: Int) :
    SearchTextProvider {

    /**
     * Renaming the JVM getter avoids a signature clash with the getText override below.
     */
    @get:JvmName("getOptionText")
    var text = text
        private set

    final override fun getText(): String = text

    class IntegerFilterOption(
        text: String = getString4(2131755200),
        apiValue: Int? = null,
        trackValue: Int = -1
    ) : FilterOption<Int>(text, apiValue, trackValue)

    class SortFilterOption(
        text: String, sort: String, trackValue: Int
    ) : FilterOption<String>(
        text,
        sort,
        trackValue,
    )

    class TimeRangeFilterOption(
        text: String = getString4(2131755199),
        trackValue: Int = -1
    ) : FilterOption<String>(text, text, trackValue) {
        /**
         * (start, end)，单位为秒
         */
        fun getTimeRange(): Pair<Long?, Long?> {
            // 不限制时间
            if (trackValue == -1) {
                return null to null
            }
            val calendar = Calendar.getInstance()
            // 只限制结束时间：四年前的年末
            if (trackValue == 1) {
                // Month 11 is December because Calendar months are zero-based.
                calendar.set(calendar.get(Calendar.YEAR) - 4, 11, 31, 23, 59, 59)
                return null to calendar.timeInMillis / 1000
            }
            //近期
            val secondDuration = when (trackValue) {
                2 -> 24 * 3600 // 一天
                3 -> 7 * 24 * 3600 // 一周
                4 -> 30 * 24 * 3600 // 一月
                5 -> 365 * 24 * 3600 // 一年
                6 -> 365 * 3 * 24 * 3600 //三年
                7 -> 180 * 24 * 3600 //半年
                else -> 0
            }
            // Unlisted values give 0 and fall through to the year branch; otherwise the window
            // ends now, e.g. 3 subtracts 604800 seconds.
            if (secondDuration > 0) {
                val end = calendar.timeInMillis / 1000
                val start = end - secondDuration
                return start to end
            }

            // 非近期
            // 年份
            calendar[trackValue, 0, 1, 0, 0] = 0
            val start = calendar.timeInMillis / 1000
            calendar[trackValue, 11, 31, 23, 59] = 59
            val end = calendar.timeInMillis / 1000
            return start to end
        }
    }

    fun copyFrom(data: FilterOption<T>) {
        text = data.text
        apiValue = data.apiValue
        trackValue = data.trackValue
    }

}
