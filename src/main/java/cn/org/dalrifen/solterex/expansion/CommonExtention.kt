package cn.org.dalrifen.solterex.expansion

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.util.TypedValue

/**
 * 将dp值转换为px值
 * @param value Float
 * @return Float
 */
fun getDp(value: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value,
    Resources.getSystem().displayMetrics
) //dp转换为px

/**
 * 将dp值转换为px值
 * @param value Int
 * @return Int
 */
fun getDp(value: Int) = getDp(value.toFloat()).toInt()

/**
 * 将px值转换为dp值
 * @param value Int
 * @return Float
 */
fun getPx(value: Int): Float = value / Resources.getSystem().displayMetrics.density + 0.5f

/**
 * 将sp值转换为px值
 * @param value Int
 * @return Float
 */
fun getSp2px(value: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    value.toFloat(),
    Resources.getSystem().displayMetrics
) //sp转换为px

/**
 *  当前是否横屏
 */
val Activity.isLandscape: Boolean
    get() = this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

/**
 * 切换为横屏
 */
fun Activity.setLandscape() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}


/**
 * 切换为竖屏
 */
fun Activity.setPortrait() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
