/*
 * Gives Java callers static clamping and min/max helpers through @JvmStatic, and gives Kotlin
 * callers extension forms. Every one of them delegates to the standard coerceIn, coerceAtLeast,
 * coerceAtMost, minOf or maxOf.
 */
package ranges

/** Limits a value to a range (both ends included). */
object RangeUtils {
    /**
     * coerceIn throws IllegalArgumentException when min is greater than max. For example,
     * clamp(12, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    /** The start of a text selection whose ends may come in either order. */
    @JvmStatic
    fun minIndex(a: Int, b: Int): Int = minOf(a, b)

    /** The end of a text selection whose ends may come in either order. */
    @JvmStatic
    fun maxIndex(a: Int, b: Int): Int = maxOf(a, b)

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun coerceAtLeast(value: Int, min: Int): Int = value.coerceAtLeast(min)

    @JvmStatic
    fun coerceAtMost(value: Int, max: Int): Int = value.coerceAtMost(max)
}

fun Int.clamp(min: Int, max: Int): Int = coerceIn(min, max)

fun Float.clamp(min: Float, max: Float): Float = coerceIn(min, max)

fun Int.clampInt(min: Int, max: Int): Int = coerceIn(min, max)

/**
 * Applies only an upper bound: 7.5f.limitTo(5f) gives 5f, while a negative value passes through
 * unchanged.
 */
fun Float.limitTo(max: Float): Float = coerceAtMost(max)
