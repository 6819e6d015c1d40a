/*
 * Visibility helpers that map a Boolean to VISIBLE or GONE, never INVISIBLE, so a hidden view
 * gives up its layout space; the nullable-view forms do nothing for null. _backgroundColor
 * remembers the color resource per view in a file-wide weak map so it can be read back.
 */
package ext

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.util.WeakHashMap

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.gone() = makeGone()

fun View.showIf(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun showOrHide(view: View?, show: Boolean) {
    view?.showIf(show)
}

/** Updates the view's visibility: visible when [visible], gone otherwise. */
fun updateVisibility(view: View?, visible: Boolean) = showOrHide(view, visible)

/** The background as a color resource; reading gives the last resource set, 0 if none. */
var View._backgroundColor: Int
    @ColorRes get() = backgroundRes[this] ?: 0
    set(@ColorRes value) {
        backgroundRes[this] = value
        setBackgroundColor(ContextCompat.getColor(context, value))
    }

/**
 * Weak keys let a view be collected while it still has an entry here.
 */
private val backgroundRes = WeakHashMap<View, Int>()

/** Runs [emptyAction] for a null or empty list, else [notEmptyAction] with the list. */
fun <T> List<T>?.whenNotEmptyElse(emptyAction: () -> Unit, notEmptyAction: (List<T>) -> Unit) {
    if (isNullOrEmpty()) emptyAction() else notEmptyAction(this)
}
