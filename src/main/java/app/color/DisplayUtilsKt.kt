/*
 * Converts between dp, sp and pixels with the system display metrics, and reads or sets an
 * activity's requested orientation.
 */
@file:JvmName("DisplayUtilsKt")

package app.color

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.util.TypedValue

fun Float.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
)


/**
 * Truncates instead of rounding: 3 dp at density 2.75 gives 8.25 px, returned as 8.
 */
fun Int.dpToPx(): Int = this.toFloat().dpToPx().toInt()

/**
 * Adds 0.5 after dividing but keeps the Float, so 100 px at density 2 returns 50.5.
 */
fun Int.pxToDp(): Float = this.toFloat().div((Resources.getSystem().displayMetrics.density))+0.5f

fun Int.spToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics
)

/**
 * Checks the requested orientation, not the one currently shown.
 */
fun Activity.isLandscape() = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
fun Activity.setLandscape() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

fun Activity.setPortrait() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
