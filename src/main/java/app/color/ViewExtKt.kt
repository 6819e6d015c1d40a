/*
 * Helpers for resource lookup, phone-number masking, status colors, visibility changes that accept
 * null, and empty-list checks. Color, drawable and string lookups use DSApplication.appContext and
 * dimension lookup uses AppEngine's context, so none of them needs a view or an activity.
 */
@file:JvmName("ViewExtKt")

package app.color

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.utils.CommonUtils

/**
 * 手机号中间四位替换为 ****，长度不足 11 位时返回空字符串
 */
fun String.maskPhoneNumber(): String {
    // 12345678901 becomes 123****8901; any characters after position 11 are dropped.
    val buffer = StringBuffer()
    if (length > 10) {
        val middle = substring(3, 7)
        return buffer.append(substring(0, 3))
            .append(middle.replace(middle, "****"))
            .append(substring(7, 11))
            .toString()
    }
    return ""
}

fun @receiver:ColorRes Int.getColor(): Int = ContextCompat.getColor(DSApplication.appContext, this)

fun @receiver:DimenRes Int.getDimension(): Float =
    AppEngine.getInstance().context.resources.getDimension(this)

fun @receiver:DrawableRes Int.getDrawable(): Drawable? = ContextCompat.getDrawable(DSApplication.appContext, this)

fun @receiver:StringRes Int.getString(): String = DSApplication.appContext.getString(this)

/**
 * Statuses 1 and 2 map to their own color resources and every other value to a default, all
 * resolved by CommonUtils.getColorById.
 */
fun getStatusColor(status: Int): Int = CommonUtils.getColorById(
    when (status) {
        1 -> 2131099924
        2 -> 2131099946
        else -> 2131099920
    }
)

/**
 * This and the next three visibility helpers do nothing when view is null.
 */
fun setInvisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

fun setGone(view: View?) {
    view?.visibility = View.GONE
}

fun setVisible(view: View?) {
    view?.visibility = View.VISIBLE
}

fun setVisibleOrGone(view: View?, visible: Boolean) {
    if (visible) setVisible(view) else setGone(view)
}

/**
 * A null list counts as empty; notEmptyAction receives the list as non-null.
 */
fun <T> List<T>?.whenNotEmpty(emptyAction: (() -> Unit)? = null, notEmptyAction: (list: List<T>) -> Unit) {
    if (isNullOrEmpty()) {
        emptyAction?.invoke()
    } else {
        notEmptyAction(this)
    }
}

fun View.setBackgroundColorRes(@ColorRes color: Int) {
    // Resolved with the application context, as Int.getColor is.
    setBackgroundColor(ContextCompat.getColor(DSApplication.appContext, color))
}

fun ImageView.setImageDrawableRes(@DrawableRes id: Int) {
    setImageDrawable(id.getDrawable())
}
