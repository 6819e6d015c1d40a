/*
 * Holds the fragment page-view delay in milliseconds and a map helper that skips null values.
 */
@file:JvmName("StatisticUtilKt")

package cn.org.dalrifen.solterex.statistic

/**
 * 延迟的时间
 */
internal const val delayMillis = 300L

/**
 * 插入非空的值
 */
fun MutableMap<String, Any>.addNonNullValue(key: String, value: Any?) {
    if (value == null) {
        return
    }

    put(key, value)
}
