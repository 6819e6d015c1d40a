/*
 * Display-list title row of type 1; button text and left image default to 0. updateAnchors finds
 * note and evaluation titles among these rows.
 */
package app.course.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal class TitleButtonItem(
    @StringRes val title: Int,
    @StringRes val btnText: Int = 0,
    @DrawableRes val btnLeftImg: Int = 0
) : TypedItem {
    override fun getItemType(): Int = 1

}
