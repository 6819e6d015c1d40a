package ranges

/** Limits a value to a range (both ends included). */
object RangeUtils {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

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

fun Float.limitTo(max: Float): Float = coerceAtMost(max)
