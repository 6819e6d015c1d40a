/*
 * Adds span helpers: a reified getSpans that covers the whole text by default, and a way to turn
 * any CharSequence into a Spanned.
 */
package app.text

import android.text.Spanned
import android.text.SpannedString

inline fun <reified T : Any> Spanned.getSpans(
    start: Int = 0, end: Int = this.length
): Array<T> {
    return getSpans(start, end, T::class.java)
}

fun CharSequence.toSpanned(): Spanned {
    // SpannedString.valueOf returns the argument itself when it is already a SpannedString, and
    // copies it otherwise.
    return SpannedString.valueOf(this)
}
