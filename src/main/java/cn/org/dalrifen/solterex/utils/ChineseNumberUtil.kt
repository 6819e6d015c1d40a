/*
 * Converts between strings and numbers. parseLongValue reads a string of '0'/'1' characters as a
 * binary number. toChineseNumber spells a positive Int in Chinese numerals: it walks the decimal
 * digits from lowest to highest against the units table, builds the text backwards and reverses it
 * at the end.
 */
package cn.org.dalrifen.solterex.utils

object ChineseNumberUtil {
    @JvmField
    val units: Array<String> = arrayOf("个", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "兆")
    @JvmField
    val digits: Array<String> = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /**
     * Shifts the running total left one bit after every character except the last, so "101" gives
     * 1, 2, 4, then 4+1 = 5; null or empty input gives 0.
     */
    fun parseLongValue(s: String?): Long {
        var longValue: Long = 0
        if (!s.isNullOrEmpty()) {
            for (i in s.toCharArray().indices) {
                longValue += (s.toCharArray()[i].code - '0'.code).toLong()
                if (i != s.toCharArray().size - 1) {
                    longValue = longValue shl 1
                }
            }
        }
        return longValue
    }

    /**
     * 将整数转换为中文数字，比如 90 -> “九十”
     */
    fun toChineseNumber(num: Int): String {
        var n = num
        val builder: StringBuilder = StringBuilder()
        var digit = num % 10
        var q = 0
        var index = 0
        // Zero or negative input skips the loop and yields an empty string. For 101 the builder
        // collects 一, 零, 百, 一 and reverses to 一百零一.
        while (n > 0 && index < units.size) {
            if (digit > 0 && q == 0 && index > 0) {
                builder.append(units[index])
                q = 1
            } else if (digit == 0 && index > 0 && index % 4 == 0 && n % 10000 > 0) {
                builder.append(units[index])
            }
            if (digit > 0 || (builder.isNotEmpty() && !builder.endsWith(digits[0]) && !builder.endsWith(units[index - index % 4]))) {
                builder.append(digits[digit])
                q = 0
            }
            n /= 10
            digit = n % 10
            index++
        }
        // Drops the leading 一 of 10–19: 11 builds 一十一, loses its last char and reverses to 十一.
        if (builder.endsWith("十一")) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.reverse().toString()
    }

    /**
     * 解析int长度的二进制串
     */
    fun parseIntValue(nums: String?): Int {
        return parseLongValue(nums).toInt()
    }

    fun getUnits(): Array<String> {
        return units
    }

    fun getDigits(): Array<String> {
        return digits
    }
}
