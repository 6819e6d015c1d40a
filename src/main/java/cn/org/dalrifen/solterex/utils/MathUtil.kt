/*
 * Converts a positive Int to Chinese numeral text, and parses a string of binary digit characters
 * into a number.
 */
package cn.org.dalrifen.solterex.utils

object MathUtil {
    val CN_DIGITS_ARRAY = arrayOf("个", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "兆")
    val CN_NUM_ARRAY = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /**
     * Walks the decimal digits from the ones place, appends digit and unit characters in reverse,
     * and flips the result at the end. An input of 0 or a negative number gives an empty string.
     * Example: 105 builds 五, 零, 百, 一 and returns 一百零五.
     */
    fun num2CnStr(num: Int): String {
        val result = StringBuilder()
        var hasAddDigits = false
        var number = num
        var digitsIndex = 0

        var subIndex = number % 10
        while (number > 0 && digitsIndex < CN_DIGITS_ARRAY.size) {
            // A position unit is appended before a non-zero digit at position above the ones
            // place; the 万 and 亿 units are also appended when their group has a non-zero digit.
            if (subIndex > 0 && !hasAddDigits && digitsIndex > 0) {
                hasAddDigits = true
                result.append(CN_DIGITS_ARRAY[digitsIndex])
            } else if (subIndex == 0 && digitsIndex > 0 && digitsIndex % 4 == 0 && number % 10000 != 0) {
                result.append(CN_DIGITS_ARRAY[digitsIndex])
            }
            // Zero digits add 零 only after a digit has been written, and not after 零, 万 or 亿.
            // Trailing zeros therefore add nothing, and 1005 yields 一千零五.
            if (subIndex > 0 || result.isNotEmpty() && !result.endsWith(CN_NUM_ARRAY[0]) &&
                !result.endsWith(CN_DIGITS_ARRAY[4]) && !result.endsWith(CN_DIGITS_ARRAY[8])) {
                if (hasAddDigits) {
                    hasAddDigits = false
                }
                result.append(CN_NUM_ARRAY[subIndex])
            }
            digitsIndex++
            number /= 10
            subIndex = number % 10
        }

        // Drops the 一 of a leading 一十, so 10 gives 十 and 100000 gives 十万.
        if (result.endsWith("十一")) {
            result.deleteCharAt(result.lastIndex)
        }

        return result.reverse().toString()
    }

    fun string2Binary(str: String?): Int {
        return string2LongBinary(str).toInt()
    }

    fun string2LongBinary(str: String?): Long {
        if (str == null || str.isEmpty()) {
            return 0
        } else {
            var result: Long = 0
            val numbers = str.toCharArray()
            numbers.indices.forEach { i ->
                result += numbers[i].toLong() - 48
                if (i != numbers.size - 1) {
                    result = result shl 1
                }
            }
            return result
        }
    }
}
