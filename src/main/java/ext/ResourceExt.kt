/*
 * Converts dp to pixels in three ways: exact as Float, truncated as Int, and rounded through
 * dpToPxInt, which Number.dpToPxInt and Number.dp forward to; e.g. 16dp at density 2.75 is 44px.
 * The resource getters all read through DSApplication.appContext, so callers need no context of
 * their own, and several names are aliases of one call.
 */
package ext

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.DSApplication

/*
 * Resource and size helpers usable from any class: resources are read from the application
 * context, sizes are converted with the system display metrics.
 */

fun dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

/** Truncates toward zero, like [app.color.dpToPx] on Int. */
fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).toInt()

/** Rounds to the nearest pixel, e.g. 1.5dp at density 3.0 (4.5px) gives 5. */
fun dpToPxInt(dp: Number): Int = (dpToPx(dp.toFloat()) + 0.5f).toInt()

/**
 * Named for the JVM because it would otherwise compile to the same static dpToPxInt(Number) as the
 * function above; the same holds for intGetDimension2.
 */
@JvmName("numberDpToPxInt")
fun Number.dpToPxInt(): Int = dpToPxInt(this)

val Number.dp: Int
    get() = dpToPxInt(this)

/**
 * With no arguments the text is returned unformatted, so a percent sign in it is never parsed as a
 * format specifier.
 */
fun getString4(@StringRes id: Int, vararg args: Any?): String =
    if (args.isEmpty()) DSApplication.appContext.getString(id)
    else DSApplication.appContext.getString(id, *args)

fun getResString(@StringRes id: Int): String = DSApplication.appContext.getString(id)

fun getStringRes(@StringRes id: Int): String = DSApplication.appContext.getString(id)

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(DSApplication.appContext, id)

fun getColor4(@ColorRes id: Int): Int = getColor(id)

fun getResColor(@ColorRes id: Int): Int = getColor(id)

fun getDrawable4(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(DSApplication.appContext, id)

/**
 * Returns raw pixels as an unrounded Float, unlike getDimensionPixelSize.
 */
fun getDimension2(@DimenRes id: Int): Float = DSApplication.appContext.resources.getDimension(id)

@JvmName("intGetDimension2")
fun Int.getDimension2(): Float = getDimension2(this)
