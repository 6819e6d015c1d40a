/*
 * Reads a font attribute from a styled TypedArray on API 26 and later, throwing when it resolves
 * to null.
 */
package app.font

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(Build.VERSION_CODES.O)
internal object TypefaceLoader {
    @JvmStatic
    fun loadFont(array: TypedArray, @StyleableRes attrId: Int): Typeface {
        return array.getFont(attrId)!!
    }
}
