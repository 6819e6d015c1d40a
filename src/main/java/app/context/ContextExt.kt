package app.context

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

// Calls Context.obtainStyledAttributes(), passes the result to block and recycles it afterwards.
inline fun withStyledAttributes(
        context: Context,
        @StyleRes resId: Int,
        attrs: IntArray,
        block: TypedArray.() -> Unit
) {
    // If block throws, recycle is skipped and the TypedArray is not returned to the pool.
    val typedArray = context.obtainStyledAttributes(resId, attrs)
    typedArray.apply(block)
    typedArray.recycle()
}

// Calls Context.obtainStyledAttributes(set: AttributeSet), passes the result to block and recycles
// it afterwards.
inline fun withStyledAttributes(
        context: Context,
        set: AttributeSet? = null,
        attrs: IntArray,
        @AttrRes defStyleAttr: Int = 0,
        @StyleRes defStyleRes: Int = 0,
        block: TypedArray.() -> Unit
) {
    // Null set and zero defaults mean only the theme supplies values for attrs.
    val typedArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    typedArray.apply(block)
    typedArray.recycle()
}

/**
 * 获取系统服务
 */
inline fun <reified T: Any> getSystemServiceOf(context: Context): T? = ContextCompat.getSystemService(context, T::class.java)
