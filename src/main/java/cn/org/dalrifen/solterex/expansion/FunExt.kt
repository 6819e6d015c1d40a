/*
 * Top-level helpers that read resources through DSApplication.appContext, so callers need no
 * Context of their own. Results follow the application context's configuration rather than any
 * activity's. Context.getId is the exception: it uses the receiver's own resources and package.
 */
package cn.org.dalrifen.solterex.expansion

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.org.dalrifen.solterex.DSApplication

/** A string resource of the app. */
fun getStr(@StringRes id: Int): String = DSApplication.appContext.getString(id)

/** A color resource of the app. */
fun getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(DSApplication.appContext, id)

/** A dimension resource of the app in px. */
fun getResDimen(@DimenRes id: Int): Float = DSApplication.appContext.resources.getDimension(id)

/** A drawable resource of the app. */
fun getResDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(DSApplication.appContext, id)

/** The id resource of the given name in the app's package, 0 when there is none. */
fun Context.getId(name: String): Int = resources.getIdentifier(name, "id", packageName)

/** This many dp in px. */
val Int.dp: Int
    get() = getDp(this)

/** Runs the block with the list when it is neither null nor empty. */
inline fun <T> List<T>?.listNullOrEmpty(block: (List<T>) -> Unit) {
    // isNullOrEmpty smart-casts this to a non-null list, so block always receives a List<T>, never
    // null.
    if (!this.isNullOrEmpty()) block(this)
}
