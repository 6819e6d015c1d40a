/*
 * Filter options for the search popups; each holds display text, a value for the request and a
 * tracking code. Type, Time and Sort fix the value type. Time turns its tracking code into a start
 * and end time in seconds, and update overwrites one option with another option's fields.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.search.bean.IPopupFilter

import java.util.Calendar

abstract class SearchFilterBean<T>(
    @JvmField var text: String,
    var apiValue: T?,
    var trackValue: Int
) : IPopupFilter {

    override fun getText(): String = text

    class Type(
        text: String = getStr(R.string.all_type),
        apiValue: Int? = null,
        trackValue: Int = -1 // 埋点用
    ) : SearchFilterBean<Int>(text, apiValue, trackValue) {

    }

    class Time(
        text: String = getStr(R.string.all_time_des),
        trackValue: Int = -1 // 埋点用
    ) : SearchFilterBean<String>(text, text, trackValue) {
        /**
         * 获取选中的时间
         * @return Pair<startTime,endTime>
         */
        fun getSelectedTime(): Pair<Long?, Long?> {
            // Code -1 is the default and sets no time limit, so both ends are null.
            if (trackValue == -1) {
                return (null to null)
            }

            val calendar = Calendar.getInstance()
            val currentSecondTimestamp = calendar.timeInMillis / 1000

            //处理近5大的时间数据
            if (trackValue == 1) {
                // Code 1 has an open start and ends on Dec 31 at 23:59:59 four years back, since
                // month 11 is December; in 2024 that end falls in 2020.
                val endYear = calendar.get(Calendar.YEAR) - 4
                calendar.set(endYear, 11, 31, 23, 59, 59)
                return null to (calendar.timeInMillis / 1000)
            }

            // Codes 2 to 7 give a span in seconds that ends now; for example, code 3 at
            // now=1,000,000 gives start 395,200. Any other code is read as a year.
            var needSet = false
            //处理  全部时间类型的数据
            val secondTimestamp = when (trackValue) {
                2 -> {
                    24 * 60 * 60
                }
                3 -> {
                    7 * 86400
                }
                4 -> {
                    30 * 86400
                }
                5 -> {
                    365 * 86400
                }
                6 -> {
                    3 * 365 * 86400
                }
                7 -> {
                    6 * 30 * 86400
                } else -> {
                    needSet = true
                    0
                }
            }

            if (!needSet) {
                val startTime = currentSecondTimestamp - secondTimestamp
                return (startTime to currentSecondTimestamp)
            }

            // Read as a year, 2021 gives Jan 1 00:00:00 to Dec 31 23:59:59 in local time.
            calendar.set(trackValue, 0, 1, 0, 0, 0)
            val startTime = calendar.timeInMillis / 1000
            calendar.set(trackValue, 11, 31, 23, 59, 59)
            val endTime = calendar.timeInMillis / 1000
            return startTime to endTime
        }
    }

    class Sort(text: String, sort: String, trackValue: Int) :
        SearchFilterBean<String>(text, sort, trackValue)

    /**
     * Copies all three fields, so this option takes on the other option's text, value and code.
     */
    fun update(data: SearchFilterBean<T>) {
        this.text = data.text
        this.apiValue = data.apiValue
        this.trackValue = data.trackValue
    }
}
